/*
 * Shows a full-screen ad over the game, with one icon that opens the ad's link and one that
 * dismisses it. The constructor starts a background thread that asks GetAddsData for a banner
 * every 10 seconds while either image slot is empty. adsReceived keeps ads in two slots:
 * addImg1/addURL1 is a waiting slot and addImg/addURL is the shown one. LoadImages must run before
 * DrawFullScreenAd or pointerReleased, since both use the icons and the screen size, and drawing
 * also needs addImg set. OpenAd and CancelAd return GameCanvas to Gscreen and clear addImg, which
 * lets the next fetch refill the shown slot.
 */
package SourceCode;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce
{
    /**
     * Shown ad image and waiting ad image; both are static, so every instance shares these slots.
     */
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image click, close;
    public static Image click1, close1;
    String addURL1 = "";
    String addURL = "";
       
    ApplicationMidlet aMidlet;
    GetAddsData getAds;
    
    /**
     * Focused icon: 1 is the open-link icon and 2 is the close icon; the OK key acts on whichever
     * is focused.
     */
    int  SelectedMenu = 1;  /// Menu Selector
    int MaxMenuItem = 2;
    
    /**
     * Filled by LoadImages; drawing and touch hit tests use these values to place the icons.
     */
    int ScreenW,ScreenH;
    
    public FullScreenAd(ApplicationMidlet midlet)
    {
        this.aMidlet = midlet;
        
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, "other", "true");
        
        getAdd();
    }
    
    //=================fetching from banner==================================
    public void getAdd()
    {
        // Runs for the life of the app; any exception from a fetch or the sleep is swallowed, so
        // the loop keeps polling every 10000 ms.
        new Thread( new Runnable() 
        {
            public void run() 
            {
                while(true)
                {
                    try
                    {
                        getAd();
                        Thread.sleep(10000);
                    }
                    catch (Exception ee) {}
                }
            }
        }).start();  
    }
    
    public void getAd()
    {
        // Requests stop only while both slots hold an ad; clearing either slot restarts fetching
        // on the next tick.
        if(addImg==null || addImg1==null)
        {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
        }
    }
    
    //==========================Load Images and Ad======================
    public void LoadImages(int w, int h)
    {
        this.ScreenH = h;
        this.ScreenW = w;
                
        try 
        {
            // Each icon is scaled to 50x50, so the hit tests below can use click's size for both
            // icons.
            click = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"),50,50);
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"),50,50);
                    
            click1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"),50,50);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"),50,50);
        }
        catch (Exception ee){System.out.println("Full Screen Ad Image Load Error");}
    }
    
    //============================Draw======================================
    public void DrawFullScreenAd(Graphics g)
    {
        System.out.println("IN AD DRAW");
        
        // The ad is centered, so its top edge is at (ScreenH - adHeight)/2.
        g.drawImage(addImg, ScreenW/2, ScreenH/2, Graphics.VCENTER | Graphics.HCENTER);
        // Focus is shown by swapping image pairs: state 1 draws click with close1, state 2 draws
        // click1 with close.
        if(SelectedMenu==1)
        {
            // Click is anchored at its top right at the screen edge, with its top half a click
            // height above the ad's bottom edge. For example, with ScreenH 320, ad height 200
            // and icon height 50, y is (320+200-50)/2 = 235.
            g.drawImage(click, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight())/2, Graphics.TOP | Graphics.RIGHT); 
            // Close's bottom is half a click height below the ad's top edge; with ScreenH 320, ad
            // 200 and icon 50, y is (320-200+50)/2 = 85, so the icon spans 35 to 85.
            g.drawImage(close1, 0, (ScreenH - addImg.getHeight() + click.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT); 
        }
        else
        {
            g.drawImage(click1, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight())/2, Graphics.TOP | Graphics.RIGHT); 
            g.drawImage(close, 0, (ScreenH - addImg.getHeight() + click.getHeight())/2, Graphics.BOTTOM | Graphics.LEFT);
        }
        
    }
    
    //=======================Keypressed==========================
    // Raw device key codes: -1 up, -7 right soft key, -2 down, -6 left soft key, -5 select
    public void keyPressed(int keyCode) {
        switch(keyCode)
        {
            case -1: 
                HandleUp();
                break;            
            case -7: 
                HandleRight();
                break;
            case -2: 
                HandleDown();
                break;
            case -6: 
                HandleLeft();
                break;                        
            case -5:
                HandelOKKey();
                break;                        
            default: break;        
        }              
    }
    
    //===================Handle Up===============================
    public void HandleUp() 
    {
        // With only two icons, up and down both just toggle between 1 and 2.
        if(SelectedMenu==1)
            SelectedMenu = 2 ;
        else
            SelectedMenu = 1;
    }
    
    //=================Handle Right==============================
    public void HandleRight() 
    {
        //not reguire
    }
    
    //==================Handle Down==============================
    public void HandleDown() 
    {
        if(SelectedMenu==1)
            SelectedMenu = 2 ;
        else
            SelectedMenu = 1;        
        
    }
    
    //===================Handle Left===============================
    public void HandleLeft() 
    {
        //not reguire        
    }
    
    //=================Handle OK=========================
    public void HandelOKKey() 
    {
        if(SelectedMenu==1)
            OpenAd();
        else
            CancelAd();
    }
    
    //==================Pointer Release==========================
    public void pointerReleased(int x, int y) 
    {
            // Matches the drawn click icon: x strictly inside the last clickWidth pixels, and y
            // strictly between the icon's top and top plus its height; with 320/200/50 that is 235
            // to 285.
            if(x < ScreenW && x > ScreenW - click.getWidth() && y > (ScreenH + addImg.getHeight() - click.getHeight())/2 && y < (ScreenH + addImg.getHeight() - click.getHeight())/2 + click.getHeight())
            {
                OpenAd();
            }
            // The close band runs from (ScreenH - adHeight - clickHeight)/2 to (ScreenH -
            // adHeight)/2 + clickHeight; with 320/200/50 that is 35 to 110, starting at the drawn
            // icon's top.
            if(x < close1.getWidth() && x > 0 && y > (ScreenH - addImg.getHeight() - click.getHeight())/2 && y < (ScreenH - addImg.getHeight())/2+click.getHeight())
            {
                 CancelAd();
            }
    }
    
    //=======================Open Ad==============================
    public void OpenAd()
    {
            try 
            {
                // The screen switches before platformRequest, so if it throws
                // ConnectionNotFoundException the game is shown but addImg is kept for the next
                // display.
                GameCanvas.CurrentScreen = GameCanvas.Gscreen;
                GameCanvas.beginGame = false;
                aMidlet.platformRequest(addURL);
                
                addImg = null;
            } 
            catch (ConnectionNotFoundException ex) 
            {
                ex.printStackTrace();
            }        
    
    }
    
    //==========================Cancel Ad=========================
    public void CancelAd()
    {
        GameCanvas.CurrentScreen = GameCanvas.Gscreen;
        GameCanvas.beginGame = false;
        addImg = null;
    }
    
    //====================Add Geting============================
    public void adsReceived(Vector adsData) 
    {        
        // adsData holds the image at index 0 and the URL at index 1; new data is taken only when
        // the waiting slot is empty, otherwise it is dropped.
        if (addImg1 == null) 
        {
            addImg1 = (Image) adsData.elementAt(0);
            addURL1 = (String) adsData.elementAt(1);
        }

        // Promotes the waiting ad when the shown slot is free. With both empty, one ad goes
        // straight to display. With the shown slot full, it waits until a later callback arrives
        // after the ad is closed.
        if (addImg1 != null && addImg == null) 
        {
            addImg = addImg1;
            this.addURL = addURL1;
            
            addImg1 = null;
            addURL1 = "";
        }
        System.out.println("addImg :" + addImg);
        System.out.println("addImg1 :" + addImg1);
    }
    
    //=======================Error===================================
    public void adsReceivedError(int errorCode) 
    {
    }

}
