/*
 * Game loop tick run by a timer, with each run handling one frame and then repainting. Active play
 * moves the balls and, while lc.ok is set, scores the drag point against both fruit arrays and the
 * bomb. When play is halted, a ready countdown of 20 ticks starts play, or a 20-tick pause follows
 * a lost life. Game over is checked separately and switches to the result screen after 20 ticks.
 * State is shared through static GameCanvas flags and fields of lc.
 */
package SourceCode;

import java.util.TimerTask;

class GameAnimation extends TimerTask
{
    GameCanvas lc;
    /**
     * Ticks spent in the ready state before play starts.
     */
    int number = 0;
    int count = 0;
    /**
     * Ticks of the pause after a lost life.
     */
    int count1 = 0;
    /**
     * Ticks since game over, used to delay the switch to the result screen.
     */
    int count2 = 0;
    int tenner = 0;
    boolean shot1 = false;
    boolean shot2 = false;
    public GameAnimation ( GameCanvas lc )
    {
        this.lc = lc;
    }

    public void run() 
    {
            // Play runs only while both start flags are set and no life-loss pause or game over is
            // in progress; a bomb hit ends this branch from the next tick.
            if(GameCanvas.beginGame && GameCanvas.adds && !lc.gameOver && !lc.LifeMinus)
            {
                    lc.moveBalls();
                    if(lc.ok )
                    {
                            for (int i = 0; i < lc.MaxBalls; i++) 
                            {
                                    if (!lc.fruits[i].collision)																	
                                    {
                                            // The point must be strictly right of the left edge
                                            // but may touch the right edge, and must be strictly
                                            // inside vertically. The collision flag stops one
                                            // fruit from scoring twice.
                                            if (lc.dragX > lc.fruits[i].showX && lc.fruits[i].showX+ lc.fruits[i].Fruit_Sprite.getWidth() >= lc.dragX && lc.dragY > lc.fruits[i].showY && lc.fruits[i].showY + lc.fruits[i].Fruit_Sprite.getHeight() > lc.dragY)                                       
                                            {
                                                    lc.score = lc.score + 10;
                                                    lc.fruits[i].collision = true;
                                                    lc.fruits[i].n = 5;
                                                    lc.fruits[i].draw = true;
                                                    // Saves where the fruit was hit in tenX and tenY.
                                                    lc.fruits[i].tenX = lc.fruits[i].showX;
                                                    lc.fruits[i].tenY = lc.fruits[i].showY;
                                            }
                                    }

                                    // Uses the same index into left, so left needs at least
                                    // MaxBalls entries, as fruits does.
                                    if (!lc.left[i].collision) 
                                    {
                                            if (lc.dragX > lc.left[i].showX && lc.left[i].showX+ lc.left[i].Fruit_Sprite.getWidth() >= lc.dragX && lc.dragY > lc.left[i].showY && lc.left[i].showY + lc.left[i].Fruit_Sprite.getHeight() > lc.dragY)
                                            {
                                                    lc.score = lc.score + 10;
                                                    lc.left[i].collision = true;
                                                    lc.left[i].n = 5;
                                                    lc.left[i].draw = true;
                                                    lc.left[i].tenX = lc.left[i].showX;
                                                    lc.left[i].tenY = lc.left[i].showY;
                                            }
                                    }
                            }
                            if (!lc.bomb.collision) 
                            {
                                    if (lc.dragX > lc.bomb.showX && lc.bomb.showX+ lc.bomb.Bomb_Sprite.getWidth() >= lc.dragX && lc.dragY > lc.bomb.showY && lc.bomb.showY + lc.bomb.Bomb_Sprite.getHeight() > lc.dragY)
                                    {
                                            lc.bomb.collision = true;
                                            lc.bomb.n = 5;                                                                        

                                            lc.sound.stopMusic();
                                            lc.sound.playMusicFire();
                                            // Overrides the 5 set just above, so the bomb is left
                                            // with n = 7.
                                            lc.bomb.n = 7;
                                            // A hit with lives left costs one life and starts the
                                            // pause. With 1 life, a hit leaves 0 and pauses; the
                                            // next hit at 0 sets gameOver instead.
                                            if(lc.lifes > 0)
                                            {
                                                    lc.lifes--;
                                                    GameCanvas.lifent++;
                                                    lc.LifeMinus = true;
                                            }
                                            else
                                            {
                                                    lc.gameOver = true;	                                                                                                                                                
                                            }                            
                                    }
                            }	                            	                                                                                                                    
                    }		
            }	
            else if(GameCanvas.ready)
            {
                    number ++;
                    // Fires once, when the count reaches exactly 20, then sets both start flags to
                    // begin play.
                    if(number==20)
                    {
                            GameCanvas.ready = false;
                            GameCanvas.beginGame = true;
                            GameCanvas.adds = true;
                            lc.sound.playMusic();
                    }
            }
            else if(lc.LifeMinus)
            {
                    count1++;
                    // After 20 ticks the pause ends, resetValue restores the round, and music
                    // resumes. This branch is reached only when ready is false.
                    if(count1==20)
                    {
                            lc.LifeMinus = false;
                            count1 = 0;
                            lc.resetValue();
                            lc.sound.playMusic();	
                    }
            }

            // Separate from the chain above, so it also runs on the tick in which a bomb sets
            // gameOver.
            if(lc.gameOver)
            {
                    lc.sound.stopMusic();
                    count2++;
                    if(count2==20)
                    {
                            GameCanvas.CurrentScreen = GameCanvas.RScreen;                            
                            // Resetting the count means the screen is set again every 20 ticks
                            // while gameOver stays true.
                            count2 = 0;                            
                    }
            }
            lc.mypaint();	 
    }
}
