import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Legends extends Applet implements Runnable{

    int counter,counter1;
    int pix[],pix1[],zbuffer[];
    int green[],blue[],red[],dispic[];
    int[] sypos = new int[2000];
    int tex[];
    double Stab[] = new double[360];
    double Ctab[] = new double[360];
    int cnt,anops,nnops,cnt2,ocnt;
    Image Img;
    Image Img1,Img2,Img3,Img4;
    Image bImg1,bImg2,bImg3,bImg4,bImg5,bImg6,bImg7,bImg8,bImg9,bImg10,bImg11;
    viewPoint camera = new viewPoint(1);
    SinCos sincos = new SinCos();

    MemoryImageSource source;
    PixelGrabber grab;

    Image clouds;
    Image layer1,layer2,layer3,layer4;
    Graphics offGraphics;

    MediaTracker tracer = new MediaTracker(this);

    int delay;
    int picxsize,picysize,partnr;
    Color c = new Color(0,0,0);
    int yturn;
    int noise[] = new int[3000];

    point3d n2leg = new point3d(-25,0,-80);
    point3d n2head = new point3d(0,0,-290);
    point3d norigin = new point3d(0,0,-150);
    point3d mover = new point3d(0,0,-50);

    obj3d[] nausicaa = new obj3d[30];
    obj3d[] angel = new obj3d[23];
    obj3d[] object1 = new obj3d[8];

    PL poly_hullxs[] = new PL[4000];
    PL poly_hullxe[] = new PL[4000];

    AudioClip music;


    public void init() {

        setBackground(c);

        music = getAudioClip(getCodeBase(),"data/main.au");

        int steper = 20;

        offGraphics = null;

        delay = steper > 0 ? 1000/steper : 100;

        picxsize = 240;
        picysize = 200;

        for (int z=0; z<360; z++) {
            Stab[z] = (double)Math.sin(Math.PI*z/180);
            Ctab[z] = (double)Math.cos(Math.PI*z/180);
        }

        counter=0;
        while (counter < 3000) {
            noise[counter]=(int)(16*Math.random());
            counter++;
        }

        pix = new int[picxsize*picysize];
        green = new int[picxsize*picysize];
        blue = new int[picxsize*picysize];
        red = new int[picxsize*picysize];
        pix1 = new int[picxsize*picysize];
        dispic = new int[picxsize*picysize];
        zbuffer = new int[picxsize*picysize];
        tex = new int[256*256];

        tex = CalcMarble(4,8);

        source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
        source.setAnimated(true);
        source.setFullBufferUpdates(true);

        camera.setLight(0,10,50,40);
        camera.lights[0].calcLength();

        Img = createImage(source);

        String steps = getParameter("Partnr");
        if (steps != null) {
            partnr=Integer.parseInt(steps);
        } else {
            partnr=0;
        }

        for (int y=0; y<picysize; y++) {
            for (int x=0; x<picxsize; x++) {
                red[x+(y*picxsize)]=0;
            }
        }

        for (int r=0; r<4000; r++) {
            poly_hullxs[r]=new PL();
            poly_hullxe[r]=new PL();
        }

        cnt=0;
        cnt2=0;

        int[] bitmap1;
        int[] bitmap2;
        int temp1,temp2,temp3;

        bitmap1 = new int[280*200];
        bitmap2 = new int[280*200];

        clouds = getImage(getCodeBase(),"data/back5_1.jpg");
        grab = new PixelGrabber(clouds,0,0,280,200,bitmap1,0,280);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<280; tt++) {

                temp1 = (bitmap1[tt+(t*280)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*280)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*280)]) & 255;

                if ((temp1<30)&&(temp2<30)&&(temp3<30)) {
                    bitmap2[tt+(t*280)]=0;
                } else {
                    bitmap2[tt+(t*280)]=bitmap1[tt+(t*280)];
                }

            }
        }

        source = new MemoryImageSource(280,200,bitmap2,0,280);
        clouds = createImage(source);

        layer1 = getImage(getCodeBase(),"data/layer1.gif");
        bitmap1 = new int[390*200];
        grab = new PixelGrabber(layer1,0,0,390,200,bitmap1,0,390);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<390; tt++) {

                temp1 = (bitmap1[tt+(t*390)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*390)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*390)]) & 255;

                if ((temp1<30)&&(temp2<30)&&(temp3<30)) {
                    bitmap1[tt+(t*390)]=0;
                }

            }
        }

        source = new MemoryImageSource(390,200,bitmap1,0,390);
        layer1 = createImage(source);


        layer2 = getImage(getCodeBase(),"data/layer2.gif");
        bitmap1 = new int[365*200];
        grab = new PixelGrabber(layer2,0,0,365,200,bitmap1,0,365);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<365; tt++) {

                temp1 = (bitmap1[tt+(t*365)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*365)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*365)]) & 255;

                if ((temp1<10)&&(temp2<10)&&(temp3<10)) {
                    bitmap1[tt+(t*365)]=0;
                }

            }
        }

        source = new MemoryImageSource(365,200,bitmap1,0,365);
        layer2 = createImage(source);


        layer3 = getImage(getCodeBase(),"data/layer3.gif");
        bitmap1 = new int[340*200];
        grab = new PixelGrabber(layer3,0,0,340,200,bitmap1,0,340);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<200; t++) {
            for (int tt=0; tt<340; tt++) {

                temp1 = (bitmap1[tt+(t*340)]>>16) & 255;
                temp2 = (bitmap1[tt+(t*340)]>>8) & 255;
                temp3 = (bitmap1[tt+(t*340)]) & 255;

                if ((temp1<10)&&(temp2<10)&&(temp3<10)) {
                    bitmap1[tt+(t*340)]=0;
                }

            }
        }

        source = new MemoryImageSource(340,200,bitmap1,0,340);
        layer3 = createImage(source);


        layer4 = getImage(getCodeBase(),"data/layer4.gif");
        tracer.addImage(layer4,0);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};


        source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
        Img = createImage(source);

        bImg1 = getImage(getCodeBase(),"data/back6.jpg");
        bImg2 = getImage(getCodeBase(),"data/back7.jpg");
        bImg3 = getImage(getCodeBase(),"data/back8.jpg");

        bImg4 = getImage(getCodeBase(),"data/back9.jpg");
        bImg5 = getImage(getCodeBase(),"data/back10.jpg");
        bImg6 = getImage(getCodeBase(),"data/back11.jpg");

        bImg7 = getImage(getCodeBase(),"data/back2.jpg");
        bImg8 = getImage(getCodeBase(),"data/back3.jpg");

        bImg9 = getImage(getCodeBase(),"data/back12.jpg");
        bImg11 = getImage(getCodeBase(),"data/back13.jpg");

        tracer.addImage(bImg7,6);
        tracer.addImage(bImg8,7);

        tracer.addImage(bImg1,0);
        tracer.addImage(bImg2,1);
        tracer.addImage(bImg3,2);
        tracer.addImage(bImg4,3);
        tracer.addImage(bImg5,4);
        tracer.addImage(bImg6,5);
        tracer.addImage(bImg9,8);
        tracer.addImage(bImg11,9);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};

        Img1 = getImage(getCodeBase(),"data/logo.gif");

        Img2 = getImage(getCodeBase(),"data/zipper1a.jpg");

        grab = new PixelGrabber(Img1,0,0,240,200,pix1,0,240);
        try { grab.grabPixels(); } catch (InterruptedException e) {};

        for (int t=0; t<picysize; t++) {
            for (int tt=0; tt<picxsize; tt++) {
                red[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]>>16) & 255;
                green[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]>>8) & 255;
                blue[tt+(t*picxsize)] = (pix1[tt+(t*picxsize)]) & 255;
                zbuffer[tt+(t*picxsize)]=(red[tt+(t*picxsize)]+green[tt+(t*picxsize)]+blue[tt+(t*picxsize)])/3;
                dispic[tt+(t*picxsize)]=0;
            }
        }

        LoadData();
        LoadWriderData();
        LoadZipperData();

        yturn=0;
        cnt=0;

        cnt=0;
        int[] bitmap;
        int temp;
        bitmap = new int[340*256];
        for (int y=0; y<256; y++) {
            int p =y*340;
            for (int x=0; x<340; x++) {
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.6);
                temp2=96+temp;
                if (temp2>255) temp2=255;
                bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2;
            }
        }

        source = new MemoryImageSource(340,256,bitmap,0,340);
        bImg10 = createImage(source);

        bitmap = new int[240*140];
        for (int y=0; y<140; y++) {
            int p =y*240;
            int pq =(y>>1);
            int yv=y<<1;
            for (int x=45+(int)(yv*Stab[pq])-(int)(pq*Ctab[y]); x<240; x++) {
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.3);
                temp2=48+temp;
                if (temp2>255) temp2=255;
                if (temp>15) { bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2; }
            }
        }

        source = new MemoryImageSource(240,140,bitmap,0,240);
        Img3 = createImage(source);

        bitmap = new int[240*256];
        for (int y=0; y<256; y++) {
            int p =y*240;
            for (int x=0; x<240; x++) {
                bitmap[x+p] = 0;
            }
        }

        for (int x=0; x<240; x++) {
            for (int y=100+(x>>1)+(int)(40*Ctab[x]*Stab[(x<<1)%360]); y<255; y++) {
                int p =y*240;
                temp=((tex[(x%256)+(y<<8)]+tex[((x+128)%256)+(y<<8)]+tex[(x+64)%256+((y+96)%256<<8)])/3);
                temp=(int)(temp*0.3);
                temp2=48+temp;
                if (temp2>255) temp2=255;
                if (temp>15) { bitmap[x+p] = 0xff000000+(temp<<16)+(temp2<<8)+temp2; }
            }
        }

        source = new MemoryImageSource(240,256,bitmap,0,240);
        Img4 = createImage(source);

        music.play();

    }

    public void LoadALast() {

        anops = 0;

        try {

            URL array = new URL(getCodeBase(),"data/onyoum.3dc");
            DataInputStream body = new DataInputStream((InputStream) array.getContent());

            anops = body.readInt() + 1;

            for (int z=0; z<anops; z++) {

                final int numPoint = body.readInt();
                final int numPoly = body.readInt();

                int x=0,y=0;

                angel[z] = new obj3d(0,0,1250,numPoint,numPoly);

                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    angel[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    angel[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        point3d lpoint3d = new point3d(375,0,-150);

        for (int sh=0; sh<anops; sh++) {
            angel[sh].setGNormals();
            angel[sh].AroundpRotate(0,45,0,lpoint3d,sincos);
            angel[sh].localRotate(90,0,0,sincos);
        }

        sypos[0] = 0;
        sypos[1] = 0;

        object1 = new obj3d[1];

        object1[0] = new obj3d(-200,-140,2000,4,2);

        object1[0].addLocalPoint(-55,-30,0);
        object1[0].addLocalPoint(55,-30,0);
        object1[0].addLocalPoint(-55,30,0);
        object1[0].addLocalPoint(55,30,0);
        object1[0].addLocalPoly(0,1,2,255,255,255);
        object1[0].addLocalPoly(2,3,1,255,255,255);

        object1[0].point[0].setTexCords(0,0);
        object1[0].point[1].setTexCords(110,0);
        object1[0].point[2].setTexCords(0,60);
        object1[0].point[3].setTexCords(110,60);

        object1[0].localRotate(0,180,0,sincos);


    }


    public void LoadWhillData() {

        int x,y,z;

        x=0;
        y=0;
        z=0;

        try {

            URL array = new URL(getCodeBase(),"data/windmill.3dc");
            DataInputStream body = new DataInputStream((InputStream) array.getContent());

            ocnt = body.readInt() ;

            ocnt++;

            object1 = new obj3d[ocnt+2];

            z=0;

            while(z<ocnt) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                object1[z] = new obj3d(0,0,3500,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    object1[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    object1[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        for (z=0; z<ocnt; z++) {
            object1[z].setGNormals();
            object1[z].localRotate(90,-5,180,sincos);
            object1[z].translate(0,-575,0);
        }

        x=0;
        y=0;
        z=0;

        try {

            URL array = new URL(getCodeBase(),"data/nausicaae.3dc");
            DataInputStream body = new DataInputStream((InputStream) array.getContent());

            nnops = body.readInt() ;

            nnops++;

            z=0;

            while(z<nnops) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                nausicaa[z] = new obj3d(-100,150,3400,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    nausicaa[z].addLocalPoint((int)(lpx*0.25),(int)(lpy*0.25),(int)(lpz*-0.25));

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    nausicaa[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        for (z=0; z<nnops; z++) {
            nausicaa[z].setGNormals();
            nausicaa[z].ResetTurn2();
            nausicaa[z].localRotate(90,0,0,sincos);
        }

    }

    public void LoadNflyData() {

        int x,y,z;

        x=0;
        y=0;
        z=0;

        try {

            URL array = new URL(getCodeBase(),"data/nausica2.3dc");
            DataInputStream body = new DataInputStream((InputStream) array.getContent());

            ocnt = body.readInt() ;

            ocnt++;

            object1 = new obj3d[ocnt+2];

            z=0;

            while(z<ocnt) {
                // Get number of points and polygons for new object
                final int numPoint = body.readInt();
                final int numPoly  = body.readInt();

                x=0;y=0;

                // allocate a new object for local storage
                object1[z] = new obj3d(0,0,3500,numPoint,numPoly);

                // read all points from the file
                while(x<numPoint) {
                    // get point
                    final int lpx=body.readInt();
                    final int lpy=body.readInt();
                    final int lpz=body.readInt();

                    // copy input point to object point
                    object1[z].addLocalPoint(lpx,lpy,-lpz);

                    x++;
                }

                // Read in the polygon.
                while(y<numPoly) {
                    // get polygon point indices and colour
                    final int po1=body.readInt();
                    final int po2=body.readInt();
                    final int po3=body.readInt();

                    final int colr=body.readInt();
                    final int colg=body.readInt();
                    final int colb=body.readInt();

                    // add polygon to object
                    object1[z].addLocalPoly(po1,po2,po3,colr,colg,colb);

                    y++;
                }

                z++;
            }

            body.close();
        } catch (IOException e) {
            getAppletContext().showStatus("FILE-ERROR");
        }

        object1[23].AroundpRotate(15,15,0,n2leg,sincos);
        object1[6].AroundpRotate(15,15,0,n2leg,sincos);

        for (int op2=2; op2<4; op2++) {
            object1[op2].AroundpRotate(35,0,0,n2head,sincos);
        }

        for (int op2=7; op2<12; op2++) {
            object1[op2].AroundpRotate(35,0,0,n2head,sincos);
        }

        for (int op2=7; op2<12; op2++) {
            for (int tp3=0; tp3<object1[op2].numPoints; tp3++) {
                object1[op2].point[tp3].srcX = object1[op2].point[tp3].localX;
                object1[op2].point[tp3].srcY = object1[op2].point[tp3].localY;
                object1[op2].point[tp3].srcZ = object1[op2].point[tp3].localZ;
            }
            object1[op2].ResetTurn2();
        }

        for (int op2=2; op2<4; op2++) {
            for (int tp3=0; tp3<object1[op2].numPoints; tp3++) {
                object1[op2].point[tp3].srcX = object1[op2].point[tp3].localX;
                object1[op2].point[tp3].srcY = object1[op2].point[tp3].localY;
                object1[op2].point[tp3].srcZ = object1[op2].point[tp3].localZ;
            }
            object1[op2].ResetTurn2();
        }

        for (int tp3=0; tp3<object1[6].numPoints; tp3++) {
            object1[6].point[tp3].srcX = object1[6].point[tp3].localX;
            object1[6].point[tp3].srcY = object1[6].point[tp3].localY;
            object1[6].point[tp3].srcZ = object1[6].point[tp3].localZ;
        }
        object1[6].ResetTurn2();

        for (int tp3=0; tp3<object1[23].numPoints; tp3++) {
            object1[23].point[tp3].srcX = object1[23].point[tp3].localX;
            object1[23].point[tp3].srcY = object1[23].point[tp3].localY;
            object1[23].point[tp3].srcZ = object1[23].point[tp3].localZ;
        }
        object1[23].ResetTurn2();

        for (z=0; z<ocnt; z++) {
            object1[z].setGNormals();
            object1[z].AroundpRotate(160,240,260,norigin,sincos);
            object1[z].localRotate(0,0,0,sincos);
        }

        mover.localX=0;
        mover.localY=0;
        mover.localZ=500;
        mover.localRotate(160,240,260,sincos);

        Img1 = getImage(getCodeBase(),"data/back1.jpg");

        tracer.addImage(Img1,0);
        // Wait until the image has been fully loaded.
        try { tracer.waitForAll(); }
        catch (InterruptedException e) {};

        sypos[0]=100;
    }

}
