import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class Legends extends Applet implements Runnable {

Image  Img,Img1,Img2;
int i,i1;
int[] pix;
int[] zbuffer;
int[] sxpos = new int[2000];
int[] tex;
int cnt;
int anops,nnops,snops,ocnt;
viewPoint  camera = new viewPoint(1);
SinCos sincos = new SinCos();
PixelGrabber  grab;

MediaTracker tracer = new MediaTracker(this);

int picxsize,picysize;
int partnr,yturn,xturn;
point3d narm3 = new point3d(-20,0,-116);
point3d narm3r = new point3d(20,0,-116);
obj3d[]  nausicaa = new obj3d[30];
point3d origin = new point3d(0,0,0);
obj3d[]  san = new obj3d[28];
obj3d[]  angel = new obj3d[23];

obj3d[]  object1 = new obj3d[8];
obj3d[]  shadow = new obj3d[2];

AudioClip music;


public void AFlypart() {
 int i,i1,i2;

    // clear screen and z-buffer
    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<anops;i++) {
    for(i1=0;i1<angel[i].numPolys;i1++)
        if(angel[i].poly[i1].normal.rotoZ > 0)
            Shade_poly(angel[i].poly[i1]);
    angel[i].translate(-5,10,400+cnt);
    }

  if(cnt > 430) {
    for(i=0; i<object1[0].numPolys; i++)
        Texture_poly(object1[0].poly[i],768,1);
    if(cnt<646) {
      object1[0].localRotate(0,0,10,sincos);
      object1[0].translate(12,0,0);
      }
    }

  cnt += 12;
  if(cnt>3000) {
    cnt=0;
    partnr = 99;
    LoadWorldData();
    music.stop();
    music = getAudioClip(getCodeBase(),"data/end.au");
    tex =    new int[384*192];
    Img1 = getImage(getCodeBase(),"data/map.jpg");
    grab = new PixelGrabber(Img1,0,0,384,192,tex,0,384);
    try {grab.grabPixels();}catch(InterruptedException e){}
    xturn=-200;
    Img2 = getImage(getCodeBase(),"data/flare.gif");
    sxpos[0] = 44;
    tracer.addImage(Img2,0);
    try {tracer.waitForAll();} catch(InterruptedException e){}
    music.play();
    }


  camera.lights[0].localRotate(0,6,0,sincos);
  camera.lights[0].calcLength();
}


point3d sneck = new point3d(0,0,-270);
point3d slarm = new point3d(-60,0,-260);
point3d srarm = new point3d(60,0,-260);

public void Wriderpart1(){
      int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}


    for(i=0;i<ocnt;i++){
      for(i1=0;i1<object1[i].numPolys;i1++)
        if(object1[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(object1[i].poly[i1]);

      if(cnt<30) object1[i].translate(100,-30,0);
      else {
        object1[i].localRotate(0,-5,0,sincos);
        object1[i].translate(60,0,0);
      }
    }

    cnt ++;
    if(cnt>43) {
      partnr = 11;
      cnt=0;
      for(i=0;i<ocnt;i++){
        object1[i].localRotate(0,70,0,sincos);
        object1[i].translate(-3840,900,0);

        object1[i].translate(2500,-1000,-18500);
        object1[i].localRotate(0,0,-180,sincos);
      }
      for(i=0;i<ocnt;i++) {
        object1[i].translate(2000,500,22500);
        shadow[i].translate(3000,500,27000);
      }
    }
}

public void Wriderpart2(){
  int i,i1,i2;
  point3d lpoint3d;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

   for(i=0;i<ocnt;i++) {
     for(i1=0;i1<shadow[i].numPolys;i1++)
       if(shadow[i].poly[i1].normal.rotoZ > 0)
         Shadow_poly(shadow[i].poly[i1]);
     shadow[i].translate(-225,0,0);
   }

   for(i=0;i<ocnt;i++) {
     for(i1=0;i1<object1[i].numPolys;i1++)
       if(object1[i].poly[i1].normal.rotoZ > 0)
         Shade_poly(object1[i].poly[i1]);
     object1[i].translate(-150,0,0);
   }

    cnt ++;
    if(cnt > 30) {
      partnr = 12;
      cnt = 0;
      for(i=0;i<ocnt;i++){
        object1[i].translate(4650,0,0);
        object1[i].translate(-2000,-500,-22500);
      }

         for(i=20;i<23;i++)
       nausicaa[i].AroundpRotate(80,50,0,narm3,sincos);
     for(i=15;i<18;i++)
       nausicaa[i].AroundpRotate(80,-50,0,narm3r,sincos);

     for(i=15;i<18;i++) {
       for(i1=0;i1<nausicaa[i].numPoints;i1++) {
           nausicaa[i].point[i1].srcX = nausicaa[i].point[i1].localX;
           nausicaa[i].point[i1].srcY = nausicaa[i].point[i1].localY;
           nausicaa[i].point[i1].srcZ = nausicaa[i].point[i1].localZ;
           nausicaa[i+5].point[i1].srcX = nausicaa[i+5].point[i1].localX;
           nausicaa[i+5].point[i1].srcY = nausicaa[i+5].point[i1].localY;
           nausicaa[i+5].point[i1].srcZ = nausicaa[i+5].point[i1].localZ;
       }
       nausicaa[i].ResetTurn2();
       nausicaa[i+5].ResetTurn2();
} // wings done
     int  skytex[] = new int[256*340];
      for(i=0;i<256;i++) {
        i1 = i*340;
        for(i2=0;i2<340;i2++) {
          int col = (tex[(i2%256)+(i<<8)] + tex[((i2+128)%256)+(i<<8)] + tex[((i2+64)%256)+(((i+96)%256)<<8)])/3;
          col *= 0.6;
          int b = 96 + col;
          if(b>255) b=255;
          skytex[i2+i1] = 0xff000000 + (col<<16) + (b<<8) + b;
        }
      }
      source = new MemoryImageSource(340,256,skytex,0,340);
      Img2 = createImage(source);


    source = new MemoryImageSource(picxsize, picysize, pix, 0, picxsize);
    Img = createImage(source);

    lpoint3d = new point3d(0,0,0);
    for(i=0;i<nnops;i++){
      nausicaa[i].AroundpRotate(0,35,0,lpoint3d,sincos);
      nausicaa[i].localRotate(-90,0,0,sincos);
      nausicaa[i].translate(-135,235,3250);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(0,0,55,sincos);
       object1[i].translate(-180,300,3250);
    }

    sxpos[0] = -100;   sxpos[1] = 0;
}}

public void Wriderpart3(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);
    object1[i].translate(35,-25,0);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      nausicaa[i].translate(35,-25,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
      Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].translate(35,-25,0);
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
      Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].translate(35,-25,0);
  }


  cnt++;
   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  if(cnt > 19) {
    partnr = 13;  cnt=0;  yturn=0;

    for(i=0;i<nnops;i++)
      nausicaa[i].translate(-700,500,0);

    for(i=0;i<ocnt;i++)
      object1[i].translate(-700,500,0);

    point3d lpoint3d = new point3d(0,0,0);
    for(i=0;i<nnops;i++){
      nausicaa[i].AroundpRotate(0,-35,0,lpoint3d,sincos);
      nausicaa[i].localRotate(90,0,0,sincos);
      nausicaa[i].translate(135,-235,-3250);
    }
    for(i=0;i<ocnt;i++) {
      object1[i].localRotate(0,0,-55,sincos);
      object1[i].translate(180,-300,-3250);
    }
    for(i=0;i<nnops;i++){
       nausicaa[i].localRotate(0,170,0,sincos);
       nausicaa[i].translate(50,-60,-1500);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(90,80,0,sincos);
       object1[i].translate(50,-40,-1600);
    }

    Img2 = getImage(getCodeBase(),"data/back5.jpg");
    tracer.addImage(Img2,0);
    try {tracer.waitForAll();} catch(InterruptedException e){}
    sxpos[0] = -40;
}}

public void Wriderpart4(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
        Shade_poly(object1[i].poly[i1]);
    if(yturn<7) object1[i].translate(0,-3,0);
    else object1[i].translate(0,3,0);
  }
  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
      if(yturn<7) nausicaa[i].translate(0,-3,0);
      else nausicaa[i].translate(0,3,0);
  }


  yturn = (yturn+1)%15;
  cnt++;
  if(cnt > 21) {
    partnr = 14;  cnt=0;  yturn=0;

    for(i=0;i<nnops;i++)
      nausicaa[i].translate(0,-21,0);

    for(i=0;i<nnops;i++) {
       nausicaa[i].localRotate(0,-170,0,sincos);
       nausicaa[i].translate(-50,60,1500);
    }
    for(i=0;i<ocnt;i++) {
       object1[i].localRotate(-90,-80,0,sincos);
       object1[i].translate(-50,40,1600);
    }
    for(i=20;i<23;i++)
      nausicaa[i].AroundpRotate(-80,-50,0,narm3,sincos);
    for(i=15;i<18;i++)
      nausicaa[i].AroundpRotate(-80,50,0,narm3r,sincos);


    for(i=20;i<23;i++)
     nausicaa[i].AroundpRotate(50,30,0,narm3,sincos);
    for(i=15;i<18;i++)
      nausicaa[i].AroundpRotate(50,-30,0,narm3r,sincos);

    for(i=0;i<ocnt;i++) {
      object1[i].localRotate(95,-30,0,sincos);
       object1[i].translate(0,-75,750);
    }

    for(i=0;i<nnops;i++){
      nausicaa[i].localRotate(45,60,0,sincos);
      nausicaa[i].translate(25,-125,800);
    }
    sxpos[0] = -380;   sxpos[1] = 0;
}

  camera.lights[0].localRotate(0,6,0,sincos);
  camera.lights[0].calcLength();
}

public void Wriderpart5(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);

    object1[i].AroundpRotate(0,-2,0,origin,sincos);
    object1[i].localRotate(0,3,0,sincos);
    if(cnt<5) object1[i].translate(0,0,-50);
    else object1[i].translate(0,0,50);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      nausicaa[i].localRotate(0,3,0,sincos);
      if(cnt<5) nausicaa[i].translate(0,0,-50);
      else nausicaa[i].translate(0,0,50);
      nausicaa[i].translate(3,0,0);
    }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].localRotate(0,3,0,sincos);
    if(cnt<5) nausicaa[i].translate(0,0,-50);
    else nausicaa[i].translate(0,0,50);
    nausicaa[i].translate(3,0,0);
  }

  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
    nausicaa[i].localRotate(0,3,0,sincos);
    if(cnt<5) nausicaa[i].translate(0,0,-50);
    else nausicaa[i].translate(0,0,50);
    nausicaa[i].translate(3,0,0);
  }

   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  cnt++;
}

public void Wriderpart6(){
  int i,i1,i2;

    for(i=0;i<picysize;i++) {
      i1 = i*picxsize;
      for(i2=0;i2<picxsize;i2++) {
        pix[i2+i1] = 0;
        zbuffer[i2+i1] = 0x00ff0000;
   	}}

  for(i=0;i<ocnt;i++) {
    for(i1=0;i1<object1[i].numPolys;i1++)
      if(object1[i].poly[i1].normal.rotoZ > 0)
        Shade_poly(object1[i].poly[i1]);
    if((cnt>17)&&(cnt<24)) object1[i].AroundpRotate(0,-4,0,origin,sincos);
    if((cnt>24)&&(cnt<28)) object1[i].AroundpRotate(0,6,0,origin,sincos);
    if(cnt<15) object1[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) object1[i].translate(0,-5,0);
    if((cnt>12)&&(cnt<24))  {
      object1[i].localRotate(0,3,0,sincos);
      object1[i].translate(0,0,75);
    }
    if(cnt>23) object1[i].localRotate(0,0,0,sincos);
  }

  for(i=0;i<nnops;i++) {
    if((i<15||i>17)&&(i<20||i>22)) {
      for(i1=0;i1<nausicaa[i].numPolys;i1++)
        if(nausicaa[i].poly[i1].normal.rotoZ > 0)
          Shade_poly(nausicaa[i].poly[i1]);
      if((cnt>12)&&(cnt<24))  {
          nausicaa[i].localRotate(0,3,0,sincos);
          nausicaa[i].translate(0,0,75);
      }
      if(cnt<15) nausicaa[i].translate(-35,-30,0);
      if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
      if((cnt>17)&&(cnt<23)) {
        nausicaa[i].localRotate(4,0,0,sincos);
        nausicaa[i].translate(0,-6,0);
      }
   }
  }

  for(i=15;i<18;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
   if((cnt>12)&&(cnt<24))  {
    nausicaa[i].localRotate(0,3,0,sincos);
    nausicaa[i].translate(0,0,75);
   }
    if(cnt<15) nausicaa[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
    if((cnt>17)&&(cnt<23)) {
      nausicaa[i].localRotate(4,0,0,sincos);
      nausicaa[i].translate(0,-6,0);
    }
  }
  for(i=20;i<23;i++) {
    for(i1=0;i1<nausicaa[i].numPolys;i1++)
        Shade_poly(nausicaa[i].poly[i1]);
   if((cnt>12)&&(cnt<24))  {
     nausicaa[i].localRotate(0,3,0,sincos);
     nausicaa[i].translate(0,0,75);
   }
    if(cnt<15) nausicaa[i].translate(-35,-30,0);
    if((cnt>14)&&(cnt<23)) nausicaa[i].translate(0,-5,0);
    if((cnt>17)&&(cnt<23)) {
      nausicaa[i].localRotate(4,0,0,sincos);
      nausicaa[i].translate(0,-6,0);
    }
  }

   camera.lights[0].localRotate(0,6,0,sincos);
   camera.lights[0].calcLength();

  if(cnt>31) {
    cnt = 0;
    partnr = 4;
    for(i=4;i<10;i++) {
      san[i].AroundpRotate(-30,0,0,sneck,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    for(i=11;i<16;i++) {
      san[i].AroundpRotate(-30,0,0,sneck,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    san[20].AroundpRotate(-30,0,0,sneck,sincos);
    san[20].localRotate(0,0,0,sincos);
    for(i=17;i<20;i++) {
      san[i].AroundpRotate(0,45,0,srarm,sincos);
      san[i].localRotate(0,0,0,sincos);
    }
    san[3].AroundpRotate(0,45,0,srarm,sincos);
    san[3].localRotate(0,0,0,sincos);
    san[2].AroundpRotate(0,-45,0,slarm,sincos);
    san[2].localRotate(0,0,0,sincos);
    for(i=22;i<25;i++) {
      san[i].AroundpRotate(0,-45,0,slarm,sincos);
      san[i].localRotate(0,0,0,sincos);
    }

    for(i=0;i<snops;i++){
       san[i].localRotate(80,0,45,sincos);
       san[i].translate(0,0,1600);
    }
}
  cnt++;
}

   MemoryImageSource source;
}
