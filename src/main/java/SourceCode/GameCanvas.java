package SourceCode;

import GameObjects.Bomb;
import GameObjects.FruitLeft;
import GameObjects.Fruits;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 *
 * This is a Game Canvas where the game play happens 
 *
 */
public class GameCanvas extends Canvas {
		
	Timer AnimationTimer=null;	
	public static boolean Screen_Size = false;
	public static boolean beginGame = false;
	public static boolean adds=false;
	public static boolean ready = false;
	ApplicationMidlet appMidlet;
	public int AdsHeightAdjustment;
	boolean Left =false;
	boolean Right = false;
	boolean UP = false;
	boolean Down = false;
	Image Background;
	Image back;
	public int selectedMenu;
	public int selectedMenuMaxValue;
	public int selectedMenuMinValue;
	public int MaxMenuItem;
	public static int CurrentScreen = 1;
	public static int ballDownSpeed = 1;
	public static int collisionBallSpeed = 3;
	int FrameNumber = 0;
	int count;
	public static int Gscreen = 1;
	public static int FsaScreen =2;
	public static int RScreen =3;
	public static int lifent = 0;
	FullScreenAd Fsa;
	boolean [] isAsdOn = {true,true}; //first for top add and bottom add
	Image Ready;
    Image gameover;
    Image LevelChanger;
    Image LifeMinu;
    Image redCross;
    Image blueCross;
    int TempX, Tempy;
  
	int MaxCol_man = 1, MaxRow_man = 1;
	// Measured in the constructor after setFullScreenMode: a phone may keep the size it gave
	// before that, without the full screen
	int screenH;
	int screenW;
	int TempscreenW;
	int TempscreeenH;
	
	 int MaxBalls = 2;

    int IndexTen = 0;
   
    public int MAXscore;
    public int score;
    public int counter = 0;
    public int bluecrossX,blueCrossY,redCrossX,redCrossY;
    public int level;
    public int lifes = 0;
   
    
    public int cursorX;
    public int cursorY;
    public int swipeX;
    public int swipeY;
    
    public Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Font boardFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_ITALIC,Font.SIZE_LARGE);
    public boolean LevelChange = false;
    public boolean LifeMinus = false;
 	private Image pause;
    private Image scorePlate;
    private Image scoreBoard;
    public boolean gameOver = false;
    public boolean draw = false;
    Fruits [] fruits;
    FruitLeft [] left;
    Bomb bomb;
    public boolean ok = false;
    int dragX , dragY;

    Sounds sound;
    
    Image ten;
    Sprite Ten_Sprite;
   
    /**
     * This method is used to check whether the screen size still matches the initial one
     */
    protected void sizeChanged(int w, int h) {
		// Orientation is treated as changed only when both sides differ from the size captured at
		// construction; a change of just one side leaves Screen_Size as it was.
		if ((screenW != w) && (screenH != h)) {
			Screen_Size = false;
		} else if ((screenW == w) && (screenH == h)) {
			Screen_Size = true;
		}
	}// end sizeChanged method

    /**
     * This is the constructor of the GameCanvas
     * @param appMidlet
     */
	public GameCanvas(ApplicationMidlet appMidlet) {
		
		setFullScreenMode(true);
		this.appMidlet = appMidlet;
		Screen_Size = true;
		screenH = getHeight();
		screenW = getWidth();

		// Screens shorter than 240 pixels pull the ad strips 5 pixels toward the edges; every ad
		// boundary below adds or subtracts this value.
		if (screenH < 240) {
			AdsHeightAdjustment=5;
		}
		else {
			AdsHeightAdjustment=0;
		}
		// TempscreenW always holds the shorter side and TempscreeenH the longer, so the life
		// crosses keep the same size in either orientation.
		if(screenW < screenH) {
			TempscreenW = screenW;
			TempscreeenH = screenH;
		}
		else {
			TempscreenW = screenH;
			TempscreeenH = screenW;
		}
		// Fsa is created before LoadImage because LoadImage ends by loading the ad's images.
		Fsa = new FullScreenAd(appMidlet);
		 //Load all the Images
      LoadImage();
      // Generating the fruits
      generateObjects();
      // Bomb and Sounds are created after the fruits; SetIninitalValues uses both, so it must only
      // be called after construction.
      bomb = new Bomb(this);
      sound = new Sounds();
		
		}//end GameCanvas Constructor

    public void SetIninitalValues() {
    	
    	AnimationTimer = null;
    	ok = false;
    	selectedMenu = 1;
    	MaxMenuItem = 1;
    	CurrentScreen = Gscreen;
        IndexTen = 0;
        cursorX = screenW / 2;
        cursorY = screenH / 2;
    	// Speeds scale with screen height so motion looks alike across devices; at height 208 this
    	// gives 1 and 2, while below 208 pixels the first becomes 0.
    	ballDownSpeed = (int)(screenH*0.004807692308);
    	collisionBallSpeed = (int)(screenH*0.00961538461539);
    	MaxBalls = 2;

        adds=false;
    	beginGame = false;
    	count = 0;
    	level = 1;
    	score = 0;
    	LifeMinus = false;
		Left =false;
		Right = false;
		FrameNumber = 16;
		selectedMenuMinMaxValue();
		// startTimer does nothing if a timer already exists; the field is cleared above, so a
		// running timer is dropped without being cancelled.
		startTimer();
		// reset needs the fruit and bomb objects made in the constructor, so this must not run
		// before generateObjects.
		reset();
        counter = 0;
        ready =true;
        lifes =5;
        gameOver=false;
        UP = false;
        Down = false;
       draw = false;
       swipeX =0;
       bomb.Value();
       swipeY = 0;
		lifent =0;
		redCrossX =0;
		bluecrossX =0;
		// Both rows of crosses sit just under the score plate, which is drawn at y = 30 -
		// AdsHeightAdjustment, so scorePlate must be loaded before this runs.
		blueCrossY=redCrossY= 30 - AdsHeightAdjustment + scorePlate.getHeight();

    }//end SetIninitalValues



     /**
     * This method is used to reset the position and speed of the fruits and the bomb
     */
    void resetValue() {
    	reset();
		LifeMinus = false;
    }//end resetValue

   
    /**
     * This methid is used to generate all the objects and their image...
     */
    void generateObjects() {
        fruits = new Fruits[MaxBalls];
        left = new FruitLeft[MaxBalls];
        for (int i = 0; i < MaxBalls; i++) {
            // Each fruit is rebuilt until its type differs from the one before it, so neighbours
            // never share a type; with only one possible type this would never end.
            do {
                fruits[i] = new Fruits(this);
            } while ((i != 0) && ((i > 0) && (fruits[i].FruitType == fruits[i - 1].FruitType)));
        }
        for (int i = 0; i < MaxBalls; i++) {
            // Same rule for the fruit halves: adjacent entries get different types.
            do {
                left[i] = new FruitLeft(this);
            } while ((i != 0) && ((i > 0) && (left[i].FruitType == left[i - 1].FruitType)));
        }

       
        
    }// end generateObjects method   
  
	void selectedMenuMinMaxValue(){
		// Index 0 stands for the top ad and MaxMenuItem + 1 for the bottom ad; when an ad is off,
		// the range shrinks so selection skips it.
		if(isAsdOn[0]) {
			selectedMenuMinValue = 0;
		}
		else { 
			selectedMenuMinValue = 1;
		} 
		if(isAsdOn[1]) {
			selectedMenuMaxValue = MaxMenuItem +1;
		}
		else {
			selectedMenuMaxValue = MaxMenuItem ;
		}
	}
	
	
    void drawBalls(Graphics g) {
        for (int i = 0; i < MaxBalls; i++) {
            fruits[i].paint(g);
            left[i].paint(g);
        }
        bomb.paint(g);
    }// end drawBalls

    void reset() {
        for (int i = 0; i < MaxBalls; i++) {
            do {
                // The outer i != 0 check keeps the first entry from reading fruits[-1]; later
                // entries are redrawn until angle and speed differ from the neighbour's.
                fruits[i].Value();
            } while ((i != 0) && ((i > 0) && (fruits[i].Current_Angle == fruits[i - 1].Current_Angle) || (fruits[i].Current_Speed == fruits[i - 1].Current_Speed)));
        }
        for (int i = 0; i < MaxBalls; i++) {
            do {
                left[i].Value();
            } while ((i != 0) && ((i > 0) && (left[i].Current_Angle == left[i - 1].Current_Angle) || (left[i].Current_Speed == left[i - 1].Current_Speed)));
        }
        bomb.Value();

       
    }// end reset
    

    /**
     * This method is used to start moving the fruits and the bomb
     */
    void moveBalls() {
        for (int i = 0; i < MaxBalls; i++) {
            fruits[i].startTimer();
            left[i].startTimer();
        }
        bomb.startTimer();
    }//end moveBalls

    /**
     * This method used to intialise the hiding the game
     */
    protected void hideNotify() {
    	super.hideNotify();
    }//end hideNotify

    /**
     * This method is used to intialise the redisplaying of the game
     */
    protected void showNotify() {
        super.showNotify();
    }//end showNotify

    /**
     * This method is used to load all the images used on the GameCanvas screen
     */
    void LoadImage() {
    	try {		
    		// scaleImage sizes images from fractions of the screen; for example a 240 x 320 screen
    		// makes back 50 x 30 and the Ready panel 200 x 100.
    		Background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"),screenW,screenH);
    		back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"),(int)(screenW*0.20833333333333337),(int)(screenH*0.09375));
			Ready=LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.3125));
			pause =LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.3125));
            
			gameover =LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.3125));
			
			LevelChanger = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.3125));
			LifeMinu = LoadingCanvas.scaleImage(Image.createImage("/res/item/redCross.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.3125));
			redCross = LoadingCanvas.scaleImage(Image.createImage("/res/item/redCross.png"),(int)(TempscreenW*0.125),(int)(TempscreeenH*0.09375));
			blueCross = LoadingCanvas.scaleImage(Image.createImage("/res/item/blueCross.png"),(int)(TempscreenW*0.125),(int)(TempscreeenH*0.09375));
			scorePlate=LoadingCanvas.scaleImage(Image.createImage("/res/item/score.png"),screenW,(int)(screenH*0.0625));
			scoreBoard =LoadingCanvas.scaleImage(Image.createImage("/res/item/best.png"),(int)(screenW*0.8333333333333334),(int)(screenH*0.625));
    		} catch (Exception e) {
    			System.out.println("Exception= "+e);

    		}//end try
	    	Fsa.LoadImages(screenW,screenH);
		
		}//end of Load Image

    void createSprite() {
	}
	

	
	/**
     * This method draws the game, result or full screen ad screen according
     * to the current screen
     */
	public void paint(Graphics g) {
		// While the size differs from the start size, only the rotate-back message is drawn and
		// touches are ignored.
		if(Screen_Size){
			if (CurrentScreen == Gscreen) {
				gameSection(g);
				}
			else if(CurrentScreen == RScreen) {
				// The high score is loaded and updated on every repaint of the result screen, so
				// it is written back to storage each frame while that screen shows.
				setScore();
				drawBackground(g);
				ShowResult(g);
				drawAdd(g);
				DrawBack(g);
			}
			else if ((CurrentScreen == FsaScreen)) {
	            Fsa.DrawFullScreenAd(g);
			}
		} else {
			showisOrientationChange(g);
		}
	}//end paint Method
     
	/**
     * This method used to draw the balls, lifes, score etc
	 * @param g 
     */
	
	void gameSection(Graphics g) {
		drawBackground(g);
			if (LifeMinus) {
            	g.drawImage(LifeMinu, screenW/2 , screenH/2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (ready) {
            	g.drawImage(Ready, screenW/2 , screenH/2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if(!ready && !adds) {
            	g.drawImage(pause, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
            }
            
            // lifes
            
            bluecrossX = (blueCross.getWidth()) * (lifent);
            // The loop bound <= draws lifes + 1 blue crosses, starting lifent cross widths in from
            // the left edge.
            for(int i =0; i<=lifes; i++) {
            	g.drawImage(blueCross, bluecrossX, blueCrossY ,Graphics.LEFT | Graphics.TOP);
            	bluecrossX = blueCross.getWidth()+bluecrossX;
            }
            redCrossX = 0;
            // Red crosses mark lives lost out of 5; when lifes is 5 or more none are drawn.
            for (int i = 0; i < 5 - lifes; i++) {
				g.drawImage(redCross, redCrossX, redCrossY, Graphics.LEFT|Graphics.TOP);
				redCrossX = redCross.getWidth() + redCrossX;
			}
            
            
            if (gameOver) {
            	g.drawImage(gameover, screenW/2,screenH/2, Graphics.HCENTER | Graphics.VCENTER);
            }
            g.drawImage(scorePlate, 0, (30 - AdsHeightAdjustment), Graphics.LEFT | Graphics.TOP);
            
            g.setFont(GameScreenFont);
            g.setColor(255, 255, 255);
            // Both numbers sit 2 pixels below the top of the score plate, at fixed fractions of
            // the width for the current and best score.
            g.drawString("" + score,(int)( screenW *0.26666666666666666),32 - AdsHeightAdjustment,Graphics.LEFT | Graphics.TOP);
            g.drawString("" + MAXscore,(int)( screenW*0.8),32 - AdsHeightAdjustment,Graphics.LEFT | Graphics.TOP);
            
            // The start prompt appears only while neither the ready panel nor play is active.
            if(!(ready || adds)) {
            	g.setColor(0,0,0);
            	g.drawString("Press ok/ Touch to start", screenW /2 , (screenH-30 + AdsHeightAdjustment) - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
            }
            drawBalls(g);
            drawAdd(g);
	        DrawBack(g);
	}
	
	void DrawBack(Graphics g) {
		g.drawImage(back, screenW - back.getWidth(), screenH - back.getHeight(), Graphics.LEFT | Graphics.TOP);
	}
	void drawBackground(Graphics g){
		g.drawImage(Background, 0, 0, Graphics.LEFT | Graphics.TOP);
		
	}//end drawBackground


	void setScore(){
		String savedScore = rms_counter.Get("HighScore");
		// An empty stored value means no high score yet; an unparsable value leaves MAXscore as it
		// was.
		if(savedScore.length()==0){
			MAXscore = 0;
		} else {
			try  {
		 		MAXscore = (Integer.parseInt(savedScore));
				} catch (NumberFormatException e){}
		}
		// Ties and a zero best also overwrite the stored value with the current score.
		if(MAXscore <= score|| MAXscore==0){
 			MAXscore = score;
 			rms_counter.Set("HighScore",""+MAXscore);
		}
	}//end setScore method

    void ShowResult(Graphics g){
    	g.drawImage(scoreBoard, screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawString("" + MAXscore, screenW /2 , screenH / 2 - (int)(screenH*0.15625) , Graphics.HCENTER |Graphics.TOP);
        g.drawString("" + score, screenW /2, screenH / 2, Graphics.HCENTER |Graphics.TOP);
        
        drawAdd(g);
        DrawBack(g);
    }

    private void showisOrientationChange(Graphics g) {
		int W = this.getWidth();

		g.setColor(0, 0, 0);
		g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP );
		g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP );
		g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP );
		g.drawString("previous screen orientation",W / 2, 115, Graphics.HCENTER| Graphics.TOP );
	
	}//end showisOrientation method
	
	/**
     * This method is used to draw the Top Add and Bottom Add on the Canvas
	 * @param g 
     */
	private void drawAdd(Graphics g) {
		try { 
			// Selections 0 and MaxMenuItem + 1 are the ad slots; a green bar marks whichever is
			// selected.
			if(selectedMenu == 0 ) { //first for top add and bottom add
				g.setColor(0, 255, 0);
				g.fillRect(0, (30 - AdsHeightAdjustment), MenuCanvas.addImg.getWidth(),2);
				System.out.println("Helllo upper seletion");
				}
            if(selectedMenu == MaxMenuItem+1) {
	            g.setColor(0, 255, 0);
	            g.fillRect(0, screenH - 30 - 2 + AdsHeightAdjustment, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
  System.out.println("Helllo down seletion");
            }  
            // The top ad is anchored by its bottom edge at the top strip line, so it fills the
            // strip above it.
            g.drawImage(MenuCanvas.addImg,  0, (30 - AdsHeightAdjustment), Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg1, 0,screenH -30 + AdsHeightAdjustment, Graphics.LEFT | Graphics.TOP);
			
		} catch (Exception e) {
		}
	}//end drawAdd Method
   
   
	/**
     * This method is used to call reapint() and serviceRepaints() mehtod
     */
	public void mypaint() {
		repaint();
		this.serviceRepaints();
	}//end mypaint method
    
    protected void keyReleased(int keyCode) {
		// Any non-zero key release clears all four direction flags, not only the key that was let
		// go.
		if(keyCode!=0){
			Right  = false;
			Left = false;
			UP = false;
			Down = false;
		}	
	}//end keyReleased method
    

	public void HandleUp(){
		sound.stopMusic();
		sound.stopMusicplayMusicFire();
		selectedMenu--;
		adds = false;
		// Selection wraps around between the min and max bounds set by selectedMenuMinMaxValue.
		if(selectedMenu < selectedMenuMinValue)
			selectedMenu = selectedMenuMaxValue;
	}//end handleUp method

	public void HandleDown() {
		sound.stopMusic();
		sound.stopMusicplayMusicFire();
		selectedMenu++;		
		adds = false;
		if(selectedMenu > selectedMenuMaxValue )
			selectedMenu = selectedMenuMinValue ;
	}//end HandleDown method
	
	void ShowMenu() {
		appMidlet.StartMenuScreen();
	    sound.stopMusic();
    	stopTimer();
    	bomb.stopTimer();
    	for (int i = 0; i < MaxBalls; i++) {
            fruits[i].stopTimer();
            left[i].stopTimer();
        }
    }

	

	
	protected void pointerDragged(int x,int y){
		if((x > 0 && x < screenW) && (y > (30 - AdsHeightAdjustment) && y < (screenH - 30+AdsHeightAdjustment)))
		{
	 		dragX = x;
	 		dragY = y;
		}	
	}
	

	
	 void calculateSelectionitem(int x,int y) { 
		// Taps in the bottom strip outside the back button open the ad link; the back-button
		// corner is checked later and leads to the menu.
		if(y>screenH- 30 + AdsHeightAdjustment && y<screenH - LoadingCanvas.back.getHeight() || (x< screenW - LoadingCanvas.back.getWidth()) && y>screenH - 30 + AdsHeightAdjustment ) {
			HandleDown();
			try {
				appMidlet.platformRequest(MenuCanvas.addURL1);
			} catch (Exception ee) { }
		}
		else if(y>0 && y < 30 - AdsHeightAdjustment) {
			HandleUp();
			try {
				appMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception ee) { }
		}
		else if (x>screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()){
			ShowMenu();
		}
		else if (x > 0 && y > 50 - AdsHeightAdjustment && y < screenH - 50+AdsHeightAdjustment) {
			// The first tap in the play area starts the game and music; later taps record the
			// touch point for cutting.
			StartPlay();
			if (beginGame  && adds) {
				ok = true;
	 			dragX = x;
	 			dragY = y;
			}
		}
	}
	
	/**
	 * This method starts or resumes play, once the ready panel is gone and while the game is on
	 */
	void StartPlay() {
		if (!ready && !gameOver){
			beginGame = true;
			adds=true;
			sound.playMusic();
		}
	}//end StartPlay method

	protected void keyPressed(int keyCode) {
		if (Screen_Size) {
			if (CurrentScreen == FsaScreen) {
				Fsa.keyPressed(keyCode);
				return;
			}
			switch (keyCode) {
			case -1: // up key
				HandleUp();
				break;
			case -2: // down key
				HandleDown();
				break;
			case -5: // select key
				HandelOKKey();
				break;
			case -7: // right soft key
				ShowMenu();
				break;
			default:
				break;
			}
		}
	}//end keyPressed method

	/**
	 * The select key opens the selected ad, or else starts or resumes play as a tap does
	 */
	void HandelOKKey() {
		try {
			if (selectedMenu == 0) {
				appMidlet.platformRequest(MenuCanvas.addURL);
			} else if (selectedMenu == MaxMenuItem + 1) {
				appMidlet.platformRequest(MenuCanvas.addURL1);
			} else {
				StartPlay();
			}
		} catch (Exception ee) { }
	}//end HandelOKKey method

    /**
     * This method is used to start AnimationTimer
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // The animation fires every 50 ms, about 20 frames per second, after a 50 ms delay.
            AnimationTimer.schedule(new GameAnimation(this), 50, 50);
        } //end if

    } // end startTimer method

    
    /**
     * This mehtod is used to stop the running Animation Timer
     */
    void stopTimer() {
        if (AnimationTimer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared for startTimer to build
            // a new one.
            AnimationTimer.cancel();
            AnimationTimer = null;
        } //end if

    } // end stopTimer method
	    
    protected void pointerPressed(int x, int y) {

		if(Screen_Size){ 
			if (CurrentScreen == Gscreen || CurrentScreen == RScreen) {
	    		calculateSelectionitem(x, y);
	 	}
			else if ((CurrentScreen == FsaScreen)) {
	            	Fsa.pointerReleased(x, y);
	   	}
		}
				
	}//end pointer 
	    protected void pointerReleased(int x, int y) {
	    	if(Screen_Size)
	    	if (CurrentScreen == Gscreen || CurrentScreen == RScreen) {
	          	// Releasing the pointer ends the current cut; ok is set again only by a new press.
	          	ok=false;	
	    	}

	    }

	
}//end class GameCanvas
