/*
 * Models a fruit thrown from below the bottom edge of the screen along a parabola that drifts
 * toward smaller x. A single-frame score sprite is drawn while draw is set. Value sets a random
 * speed and angle for each throw. moveFruit, driven by a 100 ms AnimationFruitLeft task, turns the
 * step counter into offsets and starts a new throw after 60 steps. paint follows those offsets
 * until collision is set, then lets the fruit fall. The timer task also picks the frame n and
 * clears draw.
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

public class FruitLeft extends Canvas {

    int PathX, PathY, screenH, screenW, Number, count;
    Timer AnimationTimer;
    /**
     * FruitType is fixed in the constructor as 0 or 1, which picks the image 1p.png or 2p.png. n
     * indexes the 3 by 3 fruit sheet, frames 0 to 8.
     */
    public int TempX, n, FruitType, TempY, MaxCol = 3, MaxRow = 3;
    public int playerX, playerY, maxIntervals, showX, showY;
    public double Time_of_Flight, Time_Fraction, Current_Speed, Current_Angle, Gravity, Height_Max, Range, Current_Time;
    public double Collision_Current_Time;
    Image Fruit;
    public Sprite Fruit_Sprite;
    boolean power = false;
    public boolean collision = false;
    GameCanvas GC;

    /**
     * Every angle is between 70 and 85 degrees, so every throw goes the same horizontal way.
     */
    public int[] angleArray = {85, 82, 80, 78, 75, 70, 75, 78, 80, 82, 85};
    private int MaxCol_man = 1;
    private int MaxRow_man = 1;
    private Image ten;
    private Sprite Ten_Sprite;
    /**
     * draw shows the score sprite at tenX, tenY.
     */
    public boolean draw = false;
    public int tenX, tenY;

    public FruitLeft(GameCanvas GC) {//Constructor
        this.GC = GC;
        // Chosen only here, so the image stays the same when Value starts a new throw.
        FruitType = random(0, 2);
        screenW = GC.getWidth();
        screenH = GC.getHeight();
        loadImages();
    }

    void loadImages() {
        try {//Loading images         


            // The score image is a sixth of the width and an eighth of the height. With one column
            // and one row, the rounding below leaves it unchanged.
            TempX = screenW / 6;
            TempY = screenH / 8;

            if (TempX % MaxCol_man != 0) {
                TempX = TempX - TempX % MaxCol_man;
            }
            if (TempY % MaxRow_man != 0) {
                TempY = TempY - TempY % MaxRow_man;
            }
            TempX = TempX * MaxCol_man;
            ten = LoadingCanvas.scaleImage(Image.createImage("/res/item/10.png"), TempX, TempY);
            Ten_Sprite = new Sprite(ten, TempX / MaxCol_man, TempY);

            // On a 240 by 320 screen both sides come to 100. They are cut to 99, a multiple of 3,
            // then tripled to 297, giving a 3 by 3 sheet of 99 pixel frames.
            TempX = (int) (screenW * 0.41666666666666666666666666666667);
            TempY = (int) (screenH * 0.3125);
            if (TempX % MaxCol != 0) {
                TempX = TempX - TempX % MaxCol;
            }
            if (TempY % MaxRow != 0) {
                TempY = TempY - TempY % MaxRow;
            }
            TempX = TempX * MaxCol;
            TempY = TempY * MaxRow;           
            Fruit = LoadingCanvas.scaleImage(Image.createImage("/res/item/" + (this.FruitType + 1) + "p.png"), TempX, TempY);

        } catch (Exception e) {
            System.out.println("Exception in the Boom image" + e);
        }
        Fruit_Sprite = new Sprite(Fruit, TempX / MaxCol, TempY / MaxRow);//Creating a Sprite from the above image
    }

    public void Value() {      

        collision = false;
        power = false;
        // Clearing draw hides the score sprite left over from the last throw.
        draw = false;
        count = 0;
        playerX = random(10, 20);        
        playerY = screenH * 4 / 3;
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
        if (!collision) {         
            // PathX is subtracted, so the fruit moves toward smaller x from its start at 10 to 19.
            showX = playerX - PathX;
            showY = playerY - PathY;

        } else {
            // After a collision the path is no longer followed. The fruit drops by 2.5 percent of
            // the screen height on each paint, 8 pixels on a 320 pixel screen.
            showY = showY + (int) (screenH * 0.025);
        }
        Fruit_Sprite.setFrame(n);
        Fruit_Sprite.setPosition(showX, showY);
        Fruit_Sprite.paint(g);
        // Painted after the fruit, so the score sprite is drawn over it.
        if (draw) {
            Ten_Sprite.setFrame(0);
            Ten_Sprite.setPosition(tenX, tenY);
            Ten_Sprite.paint(g);
        }

    }

    void moveFruit() {      
        //The following code is for moving the fruit through the screen
        if (Number > maxIntervals) {
            Value();
        } else {
           // This is for moving the fruit according to the formula
            PathX = (int) (((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Current_Time) * Number);           
            // Uses the truncated PathX, so the height follows the integer x offset. At step 30 of
            // the example, PathX 109 gives a height of 310.
            PathY = (int) ((PathX * Math.tan(Math.toRadians(Current_Angle))) - ((Gravity * PathX * PathX)
                    / (2 * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle)))));            
            Number++;
        }
    }

    public int random(int st, int end) {
        //Dynamic number generator
        Random random = new Random();
        // Returns st up to end - 1, so end must be greater than st.
        return st + Math.abs(random.nextInt()) % (end - st);
    }

    public void startTimer() {
        // The null check keeps repeat calls from adding a second timer. The 100 ms period is twice
        // the bomb's.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationFruitLeft(this), 10, 100);
        }
    }

    double checkAngle() {
        // random(0, 11) gives 0 to 10, so the index stays within angleArray.
        return angleArray[random(0, 11)];
    }

    int checkPower() {
        int pow;
        // Portrait screens base the speed on width, others on height. A 240 by 320 screen gives 72
        // to 95.
        if (screenH > screenW) {
            pow = random((int) (screenW * 0.30), (int) (screenW * 0.40));
        } else {
            pow = random((int) (screenH * 0.25), (int) (screenH * 0.35));
        }
        return pow;
    }

    public void stopTimer() {
        // Nulling the field lets startTimer schedule a fresh task later.
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }
}
