/*
 * Timer task that advances one FruitLeft throw on each tick while play runs. Before a collision it
 * loops frames 0 to 4 during the first half of the path. After a collision it steps the frame up
 * to 8, then holds it there. It also hides the score sprite after ten ticks.
 */
package GameObjects;

import SourceCode.GameCanvas;

import java.util.TimerTask;

class AnimationFruitLeft extends TimerTask {

    FruitLeft Fruits;
    int count=0;    
    private int tenner;

  public AnimationFruitLeft(FruitLeft fruit)
  {
    Fruits=fruit ;
  }
  
  public void run(){  
    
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
           // tenner counts the ticks the score sprite has been shown. At the 100 ms period, ten
           // ticks is about one second; it restarts from zero whenever draw is off.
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
