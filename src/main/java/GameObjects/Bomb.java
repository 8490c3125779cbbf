/*
 * Models one bomb thrown along a parabola from a third of the screen height below the bottom edge.
 * Value picks a random speed and angle and splits the flight time into 60 steps. moveBomb is
 * driven by a 50 ms timer task; it turns the step counter into x and y offsets, and starts a new
 * throw once the steps run out. paint draws the sprite at the start point plus those offsets. The
 * timer task reads collision, Number and maxIntervals directly and sets the frame n.
 */
package GameObjects;

import SourceCode.GameCanvas;
import SourceCode.LoadingCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bomb extends Canvas {
    /**
     * Number is the step of the current throw, from 1 up to maxIntervals + 1. PathX and PathY are
     * the offsets it yields.
     */
    int PathX, PathY, screenH, screenW,Number,count;
    Timer AnimationTimer;
    /**
     * n selects a frame of the eight-column strip, 0 to 7.
     */
    public int TempX, n, TempY, MaxCol = 8, MaxRow = 1;
    public int playerX, playerY, maxIntervals, showX, showY;
    public double Time_of_Flight, Time_Fraction, Current_Speed, Current_Angle,
           Gravity, Height_Max, Range, Current_Time;
    public double Collision_Current_Time;
    Image Bomb;
    public Sprite Bomb_Sprite;
    public boolean power = false;
    GameCanvas GC;    
    public boolean collision = false;
    public int[] angleArray = {90, 85, 80, 75, 70, 70, 75, 80, 85, 90, 95};

    public Bomb(GameCanvas GC) {//Constructor
        this.GC = GC;
        screenW = GC.getWidth();
        screenH = GC.getHeight();
        loadImages();
    }
    void loadImages() {
        try {//Loading images         
            // For a 240 pixel wide screen, 60 is cut to 56, a multiple of 8, then widened to 448.
            // That gives eight frames of 56 pixels each.
            TempX = (int) (screenW * 0.250);
            TempY = (int) ((screenH -100 + 2* GC.AdsHeightAdjustment)*0.2);               
            if (TempX % MaxCol != 0) {
                TempX = TempX - TempX % MaxCol;
            }
            if (TempY % MaxRow != 0) {
                TempY = TempY - TempY % MaxRow;
            }
            TempX = TempX * MaxCol;
            Bomb = LoadingCanvas.scaleImage(Image.createImage("/res/item/5p.png"), TempX, TempY);
        } catch (Exception e) {
            System.out.println("Exception in the Boom image" + e);
        }        
        Bomb_Sprite = new Sprite(Bomb, TempX / MaxCol, TempY);//Creating a Sprite from the above image
    }
    public void Value() {       

        collision = false;
        power = false;
        count=0;
        playerX = random(10, 20);       
        // The start point lies below the bottom edge: on a 320 pixel tall screen it is at y 426.
        playerY = screenH *4/3;
        PathX = 0;
        PathY = 0;
        //Assigning details of throw
        Current_Speed = checkPower();                
        Current_Angle = checkAngle();               
        Gravity = 10;
        Number = 1;
        n = 0;
        maxIntervals = 60;
        //Calculating the according to the formula
        Time_of_Flight = ((2 * Current_Speed * Math.sin(Math.toRadians(Current_Angle))) / Gravity);        
        Height_Max = ((Current_Speed * Current_Speed * (Math.sin(Math.toRadians(Current_Angle)) * Math.sin(Math.toRadians(Current_Angle)))) / (2 * Gravity));       
        Range = ((Current_Speed * Current_Speed * (Math.sin(2 * Math.toRadians(Current_Angle)))) / Gravity);       
        Current_Time = Time_of_Flight / maxIntervals;
    }
    public void paint(Graphics g) {
        // After a collision showX and showY are left unchanged, so the bomb stays where it was
        // hit.
        if (!collision) {      
            // The horizontal distance is added, so the bomb moves to the right.
            showX = playerX + PathX; 
            showY = playerY - PathY; 
        }  
        Bomb_Sprite.setFrame(n);
        Bomb_Sprite.setPosition(showX, showY);
        Bomb_Sprite.paint(g);        
    }
    
    void moveBomb() {             
         //The following code is for moving the bombs 
         if (Number > maxIntervals)
            Value(); 
          else { 
           // This is for moving the bombs according to the formula
           PathX = (int) (((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Current_Time) * Number);           
           // Height comes from the trajectory equation in x, using the truncated PathX. At PathX
           // 109 it gives 310, the peak, so showY rises from 426 to 116.
           PathY = (int) ((PathX * Math.tan(Math.toRadians(Current_Angle))) - ((Gravity * PathX * PathX) /
                                 (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) *
                                 Math.cos(Math.toRadians(Current_Angle)))));           
           Number++; 
               
            }       
      
    }
   
    public int random(int st, int end){
       //Dynamic number generator
        Random random = new Random();  
        // Returns st up to end - 1, so end must exceed st. A new Random is created on each call.
        return st + Math.abs(random.nextInt()) % (end - st);
      }
    //This is the timer which controls the motion of the bombs
    public void startTimer() {
        // The null check makes repeat calls do nothing. A new AnimationBomb is scheduled each
        // time, because a cancelled Timer cannot take new tasks.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationBomb(this), 10, 50);
        }
    }

    double checkAngle(){
    double C_Angle = 0;
    // random(0, 11) yields 0 to 10, and each value maps to the same index of angleArray. 95
    // degrees has a negative cosine, so that throw drifts toward smaller x.
    double  frm = random(0,11);
        if(frm == 0){
          C_Angle = angleArray[0];
        }
        else if(frm == 1){
          C_Angle = angleArray[1];
        }
       else if(frm == 2){
          C_Angle = angleArray[2];
        }
        else if(frm == 3){
          C_Angle = angleArray[3];
        }
        else if(frm == 4){
          C_Angle = angleArray[4];
        }
        else if(frm == 5){
          C_Angle = angleArray[5];
        }
        else if(frm == 6){
          C_Angle = angleArray[6];
        }
        else if(frm == 7){
          C_Angle = angleArray[7];
        }
        else if(frm == 8){
          C_Angle = angleArray[8];
        }
       else if(frm == 9){
          C_Angle = angleArray[9];
        }
        else if(frm == 10){
          C_Angle = angleArray[10];
        }
     return C_Angle;
    }
      int checkPower(){
          int pow;
          // Portrait screens scale the speed by width, others by height. A 240 by 320 screen gets
          // a speed of 72 to 95.
          if (screenH > screenW) {
             pow = random((int) (screenW * 0.30), (int) (screenW * 0.40));
         } else {
             pow = random((int) (screenH * 0.25), (int) (screenH * 0.35));
         }
     return pow;
    }
    public void stopTimer() {
        // Clearing the field lets a later startTimer create a new timer.
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }
}
