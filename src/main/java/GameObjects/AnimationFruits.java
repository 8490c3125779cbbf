/*
 * Timer task that moves one Fruits throw on each tick during play and picks its frame. Before a
 * collision it loops frames 0 to 4, but only for the first 30 steps. After a collision it climbs
 * to frame 8 and stays there. It clears draw after ten ticks.
 */
package GameObjects;

import SourceCode.GameCanvas;

import java.util.TimerTask;

class AnimationFruits extends TimerTask {

  Fruits Fruits;
  int count=0;    private  int tenner;

  public AnimationFruits(Fruits fruit)
  {
    Fruits=fruit ;
  }
  
  public void run(){  
    // this class is for moving the fruit from left to the right 
    if (GameCanvas.beginGame&&GameCanvas.adds&&!Fruits.GC.LifeMinus&&!Fruits.GC.gameOver)
      {
        Fruits.moveFruit();
       
        if(!Fruits.collision)
        {
         if(Fruits.Number<=Fruits.maxIntervals/2)
         if( Fruits.n<4)
          Fruits.n++;
         else
          Fruits.n=0;
        }
        else
          {
            count++;
             if(Fruits.n<8)
                Fruits.n++;

             count=0;
          }
         if(Fruits.draw){
           // At the 100 ms period, ten counted ticks keep the score sprite on screen about one
           // second.
           tenner++;           
          if(tenner==10)
           {
               tenner=0;
               Fruits.draw=false;
           }
        }         
         else
           tenner=0;
      }
}




}
