import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Legends extends Applet implements Runnable {

 Thread killme;
 
 viewPoint camera = new viewPoint(1);
 
 int i, i1;
 
 int cnt;

 
 point3d awing1 = new point3d(-10,0,-100);
 point3d awing2 = new point3d(10,0,-100);
 point3d horigin = new point3d(0,0,-150); 
 point3d mover = new point3d(0,0,-50); 

 
 obj3d[] nausicaa = new obj3d[30];
 int nnops;
 

 obj3d[] san = new obj3d[28];
 int snops;

 obj3d[] angel = new obj3d[23];
 int anops;
 obj3d[] object1 = new obj3d[8]; // main scene objects
 int ocnt;
 obj3d[] shadow = new obj3d[2]; // shade object
 obj3d[] teto = new obj3d[1]; // teto head
 int tcnt; // number of teto head objects
 obj3d[] ohrmu = new obj3d[1];
 int omcnt;
 int[] xcnt; // how fast to fold
 int[] ycnt;
 int[] zcnt; 
 int[] xadd; // how much folded
 int[] yadd;
 int[] zadd;
 int[] xs; // speed
 int[] ys;
 int[] zs;
 int[] xsadd; // current place of polygon
 int[] ysadd;
 int[] zsadd;

 int timer;

 int yturn;

 int[] noise = new int[3000];
 int[] pix;
 int[] zbuffer;
 int[] green;
 int[] blue;
 int[] red;
 int[] dispic;

 Image Img;
 MemoryImageSource source;
 PixelGrabber grab;

 Image Img1;
 int[] pix1; // for load pictures


 int partnr; // which part of scroll
 int[] scnt = new int[2000];
 int[] sxpos = new int[2000]; // sparkle xpos (now using to storing firefly y and x:)
 int[] sypos = new int[2000];



  SinCos sincos = new SinCos();

  MediaTracker tracer = new MediaTracker(this);
  int picxsize,picysize;



  public void LoadData() {
  int vals=0;

  int a,b,c,d,e;
  int numop;
  int polys1, polys2,polys3,color1,color2,color3;
  int xv,yv,zv;
  anops = 0;
  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/onyoum.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      anops = in.readInt();
      anops++; // for proper calculations
       for(int i=d; i<anops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       angel[i] = new obj3d(0,0,6250,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       angel[i].addLocalPoint ((int) (xv*0.5),(int) (yv*0.5),(int) (zv*-0.5));
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       angel[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    // tilt parts 2..7 around horigin, part 4 stays as it is
    for(int o=2; o<8; o++) {
    if(o != 4) {
    angel[o].AroundpRotate(-45,0,0,horigin,sincos);
    }
    } // for() tasolle
    for(int o=0; o<anops; o++) {
    angel[o].setGNormals();
    angel[o].localRotate(15,0,0,sincos);
    angel[o].translate(0,200,0);
    }

  snops = 0;
  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/san.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      snops = in.readInt();
      snops++; // for proper calculations
       for(int i=a; i<snops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       san[i] = new obj3d(0,75,5500,vals,numop);
       for(b=0; b<vals; b++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       san[i].addLocalPoint (xv,yv,-zv);
      }
      for(c=0; c<numop; c++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       san[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<snops; o++) {
    san[o].setGNormals();
    san[o].localRotate(90,0,0,sincos);
    }

  nnops = 0;
  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/nausicaae.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      nnops = in.readInt();
      nnops++; // for proper calculations
       for(int i=d; i<nnops; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       nausicaa[i] = new obj3d(-100,150,3400,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       nausicaa[i].addLocalPoint ((int) (xv*0.25),(int) (yv*0.25),(int) (zv*-0.25));
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       nausicaa[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<nnops; o++) {
    nausicaa[o].setGNormals();
    nausicaa[o].localRotate(90,0,0,sincos);
    }
    for(int o=0; o<angel[1].numPoints; o++) {
     angel[1].point[o].localZ *= -1;
    }


  tcnt = 0;
  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/teto.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      tcnt = in.readInt();
      tcnt++; // for proper calculations
      teto = new obj3d[tcnt+2];
       for(int i=d; i<tcnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       teto[i] = new obj3d(-133,267,3500,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       teto[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       teto[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<tcnt; o++) {
    teto[o].setGNormals();
    teto[o].localRotate(90,0,0,sincos);
    }


  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/ohrmu.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      omcnt = in.readInt();
      omcnt++; // for proper calculations
      ohrmu = new obj3d[omcnt+2];
       for(int i=d; i<omcnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       ohrmu[i] = new obj3d(0,0,3400,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       ohrmu[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       ohrmu[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<omcnt; o++) {
    ohrmu[o].setGNormals();
    ohrmu[o].localRotate(90,0,0,sincos);
    }





  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/wrider.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      ocnt = in.readInt();
      ocnt++; // for proper calculations
      shadow = new obj3d[ocnt+2];
       for(int i=d; i<ocnt; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       shadow[i] = new obj3d(0,0,3500,vals,numop);
       for(a=0; a<vals; a++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       shadow[i].addLocalPoint ( xv,yv,-zv);
      }
      for(b=0; b<numop; b++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
     shadow[i].addLocalPoly(polys1,polys2,polys3,0,0,0);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<ocnt; o++) {
    shadow[o].setGNormals();
    shadow[o].localRotate(0,0,0,sincos);
    }

  ocnt = 0;
  yturn = 0;
  xcnt = new int[300];
  ycnt = new int[300];
  zcnt = new int[300];
  xadd = new int[300];
  yadd = new int[300];
  zadd = new int[300];
  xsadd = new int[300];
  ysadd = new int[300];
  zsadd = new int[300];
  xs = new int[300];
  ys = new int[300];
  zs = new int[300];

  for(b=0; b<300; b++) {
   xcnt[b] = -4 + (int) (Math.random()*9.0f);
   ycnt[b] = -4 + (int) (Math.random()*9.0f);
   zcnt[b] = -4 + (int) (Math.random()*9.0f);
   xsadd[b] = ysadd[b] = zsadd[b] = xadd[b] = 0;
   yadd[b] = 30;
   zadd[b] = 180;
   xs[b] = -10 + (int) (Math.random()*20.0f);
   ys[b] = -10 + (int) (Math.random()*20.0f);
   zs[b] = -10 + (int) (Math.random()*20.0f);
  }
   mover.localX = 0;
   mover.localY = 0;
   mover.localZ = -25;

  } // LoadData()

  public void LoadSanHead() {
  int vals=0;

  int a,b,c,d,e;
  int numop;
  int polys1, polys2,polys3,color1,color2,color3;
  int xv,yv,zv;
  a=b=c=d=e=0;
   try {
      URL dnausic = new URL(getCodeBase(), "data/san.3dc"); // 3d coordinate
      DataInputStream in = new DataInputStream((InputStream)
                                                dnausic.getContent());
      snops = in.readInt();
      snops++; // for proper calculations
      san = new obj3d[snops+2];
       for(int i=a; i<16; i++)
       {
       vals = in.readInt();
       numop = in.readInt();
       san[i] = new obj3d(0,75,5500,vals,numop);
       for(b=0; b<vals; b++)
       {
         xv = in.readInt();
         yv = in.readInt();
         zv = in.readInt();
       san[i].addLocalPoint (xv,yv,-zv);
      }
      for(c=0; c<numop; c++)
       {
       polys1 = in.readInt();
       polys2 = in.readInt();
       polys3 = in.readInt();
       color1 = in.readInt();
       color2 = in.readInt();
       color3 = in.readInt();
       san[i].addLocalPoly(polys1,polys2,polys3,color1,color2,color3);
      }
  }
      in.close();
    } catch (IOException ex) {
      getAppletContext().showStatus("FILE-ERROR");
    }
    for(int o=0; o<16; o++) {
    san[o].ResetTurn2();
    san[o].setGNormals();
    san[o].localRotate(90,0,0,sincos);
    }


  } // LoadSanHead()



  public void start() {

    if (killme == null) {
      killme = new Thread(this);
      killme.setPriority(Thread.MAX_PRIORITY);
      killme.start();
    }

  }


  public void update(Graphics g) {

  paint(g);

  }



// SCENE

public void Logo() {
   int a, x,x1, y,y1, z,z1, z2, z4, fx, fy;

    for(int i=0; i<2; i++) {
      sxpos[i] = (int) (Math.random()*240d);
      sypos[i] = 0;
    } // for() init sparkle coordinates
    // let each sparkle run downhill through the zbuffer
    for(int p=0; p<2; p++) {

      while((sxpos[p] < 239) && (sxpos[p] > 1) && (sypos[p] <199) && (zbuffer[sxpos[p]+sypos[p]*240] < 48))
     {
      dispic[sxpos[p]+sypos[p]*240] = 128;
      zbuffer[sxpos[p]+sypos[p]*240]+=2;
      z1 = zbuffer[sxpos[p]-1+((sypos[p]+1)*240)];
      z = z1;

      z2 = zbuffer[sxpos[p]+((sypos[p]+1)*240)];
      z4 = zbuffer[sxpos[p]+1+(sypos[p]+1)*240];

      fx = zbuffer[sxpos[p]+1+sypos[p]*240];
      fy = zbuffer[sxpos[p]-1+sypos[p]*240];

      if(z2 < z) z = z2;
      else z2 = z+1;
      if(z4 < z) z = z4;
      else z4 = z+1;
      if(fx < z) z = fx;
      else fx = z+1;
      if(fy < z) z = fy;
      else fy = z+1;

      if(z == z1) {
       sypos[p]++;
      }

      if((z == z2)) { sxpos[p]--; sypos[p]++; }
      if((z == z4)) { sxpos[p]++; sypos[p]++; }
      if(z == fx) sxpos[p]++;
      if(z == fy) sxpos[p]--;

      } // while()
      if(zbuffer[sxpos[p]+sypos[p]*240] > 20) {
         for(int c=0; c<30; c++) {
          LCircle(sxpos[p],sypos[p],c,128-(c<<2));
          LCircle(sxpos[p]+1,sypos[p],c,128-(c<<2));
         } // for() making flash circles
       }
    }

// blend the picture with the sparkle layer and refill the zbuffer
 for(y=0; y<200; y++) {
  a = y*240;
  for(x=0; x<240; x++) {
      x1 = (blue[x+a]*3>>3)+(dispic[x+a]<<1);
      y1 = (green[x+a]*3>>3)+(dispic[x+a]<<1);
      z1 = (red[x+a]*3>>3)-(dispic[x+a]<<1);
      if(y1 > 255) y1 = 255;
      if(z1 < 0) z1 = 0;
      if(x1 > 255) x1 = 255;
      pix[x+a] = 0xff000000 | z1 << 16 | y1 << 8 | x1;
    if(red[x+a] > 16) zbuffer[x+a] = red[x+a];
    else zbuffer[x+a] = noise[(cnt++)%3000];
  dispic[x+a] = 0;

  }
 }
   if(timer==75) {
    partnr = 0;
    picxsize = 200;
    picysize = 167;
    pix = new int[picxsize*picysize];
    source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
    Img = createImage(source);
      cnt = 0;
      for(int i=0; i<30; i++) {
        scnt[i] = 0;
      }
      Img1 = getImage(getCodeBase(), "data/zipper1b.jpg");
    grab = new PixelGrabber(Img1, 0,0,200,167,pix1,0,200);
    try {grab.grabPixels();}
    catch(InterruptedException e) { }
  for(z=0; z<167; z++) {
   z1 = z*picxsize;
  for(x1=0; x1<200; x1++) {
    dispic[x1+z1] = 0;
   }
  }
    sxpos[0] = 100; // sxpos, sypos work as storing to firefly location
    sxpos[1] = 100;
    return;
   }
} // Logo()

public void Intro() {

   int x, y,y1, a;


 for(y=0; y<picysize; y++) {
  a = y*picxsize;
  for(x=0; x<picxsize; x++) {
   pix[x+a] = 0xff000000;
   zbuffer[x+a] = 0xff0000;
  }
 }

 for(a=0; a<anops; a++) { // draw the angel objects while cnt < 130
   if(cnt < 130) {
   for(y=0; y<angel[a].numPolys; y++) {
    if(angel[a].poly[y].normal.rotoZ > 0) Shade_poly(angel[a].poly[y]);
   }
   if(cnt<72) angel[a].translate(mover.rotoX,mover.rotoY,mover.rotoZ);
   else angel[a].translate(mover.rotoX<<2,mover.rotoY<<2,mover.rotoZ<<2);
   if(cnt<72) angel[a].localRotate(-5,0,0,sincos);
  }
 }
    if(cnt<72) mover.localRotate(-5,0,0,sincos);

 for(y1=0; y1<ocnt; y1++) {
  for(a=0; a<object1[y1].numPolys; a++)
  {
   if(cnt > 130) {
   object1[y1].poly[a].localRotate(xadd[a], yadd[a], zadd[a],sincos);
   object1[y1].poly[a].translate(xsadd[a], ysadd[a], zsadd[a]);
   }
    if(object1[y1].poly[a].normal.rotoZ > 0) Shade_poly(object1[y1].poly[a]);
   if(cnt > 130) {
   object1[y1].poly[a].localRotate(-xadd[a], -yadd[a], -zadd[a],sincos);
   object1[y1].poly[a].translate(-xsadd[a], -ysadd[a], -zsadd[a]);
   }
  }
 }

   if(cnt > 130) {
    for(a=0; a<300; a++) {
     xadd[a]+=xcnt[a];
     yadd[a]+=ycnt[a];
     zadd[a]+=zcnt[a];
     xsadd[a]+=xs[a];
     ysadd[a]+=ys[a];
     zsadd[a]+=zs[a];
   if(cnt > 150) {
     zsadd[a] -= 75+((cnt-150)<<1);
   }
   }
  }

 if(yturn < 8) {
  angel[0].AroundpRotate(0,0,4,awing1,sincos);
  angel[1].AroundpRotate(0,0,-4,awing2,sincos);
 }
 if(yturn > 7) {
  angel[0].AroundpRotate(0,0,-4,awing1,sincos);
  angel[1].AroundpRotate(0,0,4,awing2,sincos);
 }

 yturn = (yturn+1)%16;
 angel[0].localRotate(0,0,0,sincos);
 angel[1].localRotate(0,0,0,sincos);
 cnt++;
 camera.lights[0].localRotate(0,6,0,sincos);
 camera.lights[0].calcLength();

  if(cnt > 197)
  {
  partnr = 98;
  cnt = 0;
  Img1 = getImage(getCodeBase(), "data/pic1.jpg");
  tracer.addImage(Img1, 0);
    try { tracer.waitForAll(); }
    catch(InterruptedException e) { }
   for(int v=0; v<20; v++) {
    sxpos[v] = (int) (Math.random()*200.0f);
    sypos[v] = (int) (Math.random()*167.0f);
   }
  return;
  }

}

}
