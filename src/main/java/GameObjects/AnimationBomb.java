/*
 * Timer task that steps one bomb while play runs: it advances the throw, loops frames 0 to 6
 * during the first half of the path, and shows frame 7 after a collision.
 */
package GameObjects;

import SourceCode.GameCanvas;

import java.util.TimerTask;

//This class is responsible for the motion of the bombs

class AnimationBomb extends TimerTask {

    Bomb Bombs;

    public AnimationBomb(Bomb bomb)
    {
        Bombs=bomb;
    }

  public void run(){
    if (GameCanvas.beginGame&&GameCanvas.adds&&!Bombs.GC.LifeMinus&&!Bombs.GC.gameOver)
      {
        Bombs.moveBomb();
        if(!Bombs.collision)
        {
         if(Bombs.Number<=Bombs.maxIntervals/2)
         if(Bombs.n<6)
         Bombs.n++;
         else
         Bombs.n=0;
        }
        else
            Bombs.n=7;
      }
  }
}
