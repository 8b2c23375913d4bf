import java.applet.Applet;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class Legends extends Applet implements Runnable {

    //global variables
    int i, i1;
    int []zbuffer;	//zbuffer
    int []pix;	//pixels
    int [] red, blue;//picture pixels
    
    MemoryImageSource source;	//type of the image
    Image Img;	//actual real image
    Image Img1, Img2;
    PixelGrabber grab;	//read the picture
    int picxsize;
    int picysize;
    int partnr;	//defines which part is shown (see run for details)
    int cnt;	//frame counter
    viewPoint camera = new viewPoint(1);	//camera class
    SinCos sincos = new SinCos();    
    int nnops, snops, ocnt,tcnt,omcnt;
    int []xs, ys, xadd, yadd;	//for rain
    int []scnt = new int[2000];

    point3d wheel = new point3d(-10, 0, -520);
    point3d tetoturn = new point3d(133,0,0);
    obj3d [] object1 = new obj3d[8];
    obj3d [] nausicaa = new obj3d[30];
    obj3d [] san = new obj3d[28];
    obj3d [] teto = new obj3d[1], ohrmu = new obj3d[1];	//object classes for Nausicaa and Warbeasts
    
//Parts of Nausicaa
    int yturn,xturn;
    point3d narm = new point3d(-10,0,-58);
    point3d narm3 = new point3d(-20,0,-116);
    point3d narm3r = new point3d(20,0,-116);
    point3d narm2 = new point3d(-40,0,-232);
    point3d narm2r = new point3d(40,0,-232);
    point3d n2head = new point3d (0,0,-290);
    point3d sneck = new point3d(0,0,-270);
    point3d slarm = new point3d(-60,0,-260);
    point3d srarm = new point3d(60,0,-260);
    point3d nhair1 = new point3d(0,20,-380);
    point3d nhair2 = new point3d(0,0,-360);
    point3d nhair3 = new point3d (0,20,-360);

//Scene 1 (Wind millls- Whill stands on a ridge in desert
    public void Wmillpart(){
	int i,i1;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 16711680;
	    }
	}

	for (i = 0; i < ocnt; i++){
	    if (cnt<40 || (cnt >=40 && (i<1 || i > 9))){
		for (i1 = 0; i1 < object1[i].numPolys; i1++) {
		    if (object1[i].poly[i1].normal.rotoZ > 0) {
			Shade_poly(object1[i].poly[i1]);
		    }
		}
	    }
	}

	for (i = 0; i < nnops; i++){
	    for (i1 = 0; i1 < nausicaa[i].numPolys; i1++) {
		if (nausicaa[i].poly[i1].normal.rotoZ > 0) {
		    Shade_poly(nausicaa[i].poly[i1]);
		}
	    }
	}

	cnt++;
	if (cnt == 40){
	    for (i=0;i<ocnt;i++){
		object1[i].translate(0, -175, -1750);
		object1[i].localRotate(0, -40, 0, sincos);
	    }
	    for (i=0;i<nnops;i++){
		nausicaa[i].translate(0, -175, -1900);
		nausicaa[i].localRotate(0, -40,0, sincos);
	    }
	}

	else{
	    for (i=1;i<10;i++){
		if (cnt<40){
		    object1[i].AroundpRotate(0,8,0, wheel,sincos);
		    object1[i].localRotate(0, 0, 0, sincos);
		}
	    }
	}

	camera.lights[0].localRotate(0, 6, 0, sincos);
	camera.lights[0].calcLength();

	if (cnt ==90){
	    cnt=0;
	    partnr = 18;


	    point3d lpoint3d = new point3d(0,0,0);
	    picxsize = 240; picysize = 200;
	    pix = new int[picysize*picxsize];
	    source = new  MemoryImageSource(picxsize, picysize, pix, 0, picxsize);
	    Img = createImage(source);



	    for (i = 0; i < nnops; i++){
		nausicaa[i].translate(0, 175, 1900);
		nausicaa[i].localRotate(0, 40,0, sincos);
	    }

	    for (i=20;i<23;i++){
		nausicaa[i].AroundpRotate(30,0,0,narm,sincos);
	    }
	    for (i = 0; i < nnops; i++){
		nausicaa[i].localRotate(0, 5,0, sincos);
	    }
	    for (i = 0; i < omcnt; i++){
		ohrmu[i].AroundpRotate(0, -60,0, lpoint3d, sincos);
		ohrmu[i].localRotate(0, 180, 0, sincos);
		ohrmu[i].translate(-70, -370, 1000);
	    }


	    //random values between 36 and 44
	    for (i=0;i<20;i++) scnt[i]=40+(4-(int)(Math.random()*9));
	}
    }

    //Warbeast Flies while still
    public void Nflypart(){
	int i, i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=16711680;
	    }
	}


	for(i = 0; i < ocnt; i++){
	    for( i1 = 0;i1<object1[i].numPolys;i1++){
		if (object1[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(object1[i].poly[i1]);	
		}
	    }
	    object1[i].translate(0,25,500);
	    object1[i].localRotate(10,0,5,sincos);
	}


	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();
	cnt++;
	if (cnt ==35){
	    LoadNwalkData();
	    LoadCloudData(); //Load clouds

	    yturn=0;
	    cnt=0;
	    partnr=07;
	}    
    }

    public void SJumppart(){
	int i,i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=16711680;
	    }
	}

	for(i = 0; i < snops; i++){
	    for( i1 = 0;i1<san[i].numPolys;i1++){
		if (san[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(san[i].poly[i1]);	
		}
	    }
	    if (cnt<11)san[i].translate(0,-10,-400); 
	}



	if (cnt>10){
	    LoadWriderData2();
	    for (i = 0; i < snops; i++){
		san[i].translate(0,110,4400); 
	    }


	    for (i = 4; i < 10; i++){
		san[i].AroundpRotate(30,0,0,sneck, sincos);
		san[i].localRotate(0,0,0, sincos);

	    }

	    for(i = 11; i< 16; i++){
		san[i].AroundpRotate(30,0,0,sneck, sincos);
		san[i].localRotate(0, 0, 0, sincos);
	    }


	    san[20].AroundpRotate(30,0,0,sneck, sincos);
	    san[20].localRotate(0, 0, 0, sincos);


	    for (i = 17; i < 20; i++){
		san[i].AroundpRotate(0,-45,0,srarm, sincos);
		san[i].localRotate(0,0,0, sincos);
	    }
	    san[3].AroundpRotate(0,-45,0,srarm, sincos);
	    san[3].localRotate(0,0,0, sincos);

	    san[2].AroundpRotate(0,45,0,slarm, sincos);
	    san[2].localRotate(0,0,0, sincos);

	    for (i = 22; i < 25; i++){
		san[i].AroundpRotate(0,45,0,slarm, sincos);
		san[i].localRotate(0,0,0, sincos);
	    }



	    for( i=0;i<snops;i++){
		san[i].localRotate(-80,0,-45, sincos);
		san[i].translate(0,0,-1600); 
	    }

	    for(i = 20; i<23; i++){
		nausicaa[i].AroundpRotate(0,-135,0,narm3,sincos);

	    }

	    for(i = 15; i<18; i++){
		nausicaa[i].AroundpRotate(0,135,0,narm3r,sincos);

	    }


	    for(i = 0; i < ocnt; i++){
		object1[i].localRotate(90,-110,0,sincos);
		object1[i].translate(0,400,4000);
	    }

	    for(i=0; i< nnops;i++){
		nausicaa[i].localRotate(20,-20,0,sincos);	
		nausicaa[i].translate(-30,190,4400);	
	    }

	    partnr =16;
	    cnt=0;
	    yturn=0;

	}

	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();
	cnt++;
    }

    public void SHeadpart(){
	int i, i1;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 16711680;
	    }
	}
	//move the texture
	for(i=0;i<3;i++){
	    object1[0].translate(140 -(i*200)+cnt,0,0);
	    for (i1 = 0; i1 < object1[0].numPolys; i1++) {
		if (object1[0].poly[i1].normal.rotoZ > 0){
		    Texture_poly(object1[0].poly[i1], 149-i*50, 0);
		}
	    }
	    object1[0].translate(-(cnt+140 -(i*200)),0,0);
	}

	for(i = 0; i<snops;i++){
	    for (i1 = 0; i1 < san[i].numPolys; i1++) {
		if (san[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(san[i].poly[i1]);
		}
	    }
	}

	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();

	 for (i = 0; i <  san[12].numPoints; i++){
	     if (cnt%6 < 3)  san[12].point[i].AroundpRotate(-xs[i],xs[i],0,nhair1, sincos);
	     else  san[12].point[i].AroundpRotate(xs[i], -xs[i],0,nhair1, sincos);
	 }
	 san[12].localRotate(0,0,0,sincos);

	  if (cnt%6 < 3)  san[14].AroundpRotate(-3,3,0,nhair2, sincos);
	  else  san[14].AroundpRotate(3, -3,0,nhair2, sincos);
	  san[14].localRotate(0,0,0,sincos);

	  if (cnt%6 < 3)  san[15].AroundpRotate(-3,3,0,nhair3, sincos);
	  else  san[15].AroundpRotate(3, -3,0,nhair3, sincos);
	  san[15].localRotate(0,0,0,sincos);


	cnt++;
	//load the next scene and the pictures to change between
	if (cnt == 50){
	    LoadWhillData();

	    for (i = 20; i < 23; i++){
		nausicaa[i].AroundpRotate(-30,0,0,narm, sincos);
	    }
	    for (i = 0; i <nnops; i++){
		nausicaa[i].localRotate(0,-5,0, sincos);
	    }
	    cnt = 0;
	    partnr = 91;

	    Img1 = getImage(getCodeBase(), "data/inter2.jpg");
	    grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);
	    try {
		grab.grabPixels();
	    } catch (InterruptedException e) {}
	    Img2 = getImage(getCodeBase(), "data/inter3.jpg");
	    grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0, 240);
	    try {
		grab.grabPixels();
	    } catch (InterruptedException e) {}

	    pix = new int[240*200];
	    source = new  MemoryImageSource(240, 200, pix, 0, 240);
	    Img = createImage(source);

	}
    }

    public void EndScene(){
	int i, i1, i2;
	for (i = 0; i < picysize; i++) {
	    i1 = i * picxsize;
	    for (int j = 0; j < picxsize; j++) {
		pix[i1 + j] = 0;
		zbuffer[i1 + j] = 16711680;
	    }
	}


	//circles
	for (i= 0; i < 8;i++){
	    i1 = 0;
	    if (yturn <60){
		i2 = (yturn << 2)-((8-i) << 3);
		if (i2 < 0) i2 = 0;
		Circle(0, 83, (95+i), i2, 0, i2 >> 2);
		Circle(1, 83, (95+i), i2, 0, i2 >> 2);
	    }
	    else{
		i2=(yturn<<1) - (i << 3);

		if (i2<0) i2 = 0;
		if (i2>220) i2 = 220;

		Circle(0, 83, (95+i), 0, i2 >> 1, i2);
		Circle(1, 83, (95+i), 0, i2 >> 1, i2);
	    }
	}
 
	for (i = 8; i < 10; i++){
	    i2=(yturn<<1) - (i << 3);
	    if (i2<0) i2 = 0;
	    if (i2>220) i2 = 220;
	    Circle(0, 83, (95+i), 0, i2 >> 1, i2);
	    Circle(1, 83, (95+i), 0, i2 >> 1, i2); 
	}


	for (i1 = 0; i1 < object1[0].numPolys; i1++) {
	    if (object1[0].poly[i1].normal.rotoZ > 0){
		Texture_poly(object1[0].poly[i1], xturn,1);
	    }
	}


	if ((cnt % 2 == 0 ) && yturn <120) yturn++;
	if (cnt %5 == 0) object1[0].localRotate(0,1,0,sincos);
	cnt++;
	if (yturn < 120) xturn++;
	else xturn+=3;
    }

    public void NTetopart(){

	int i,i1;
	for (i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=16711680;
	    }
	}


	for(i = 0; i < tcnt; i++){
	    for( i1 = 0;i1<teto[i].numPolys;i1++){
		if (teto[i].poly[i1].normal.rotoZ > 0){
		    Shade_poly(teto[i].poly[i1]);	
		}
	    }
	    teto[i].AroundpRotate(0,0, 18, tetoturn, sincos);
	    teto[i].localRotate(0,0,0,sincos);
	}

	for(i = 0; i<nnops;i++){
	    if (i< 20 || i > 22){
		for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		    if (nausicaa[i].poly[i1].normal.rotoZ > 0){
			Shade_poly(nausicaa[i].poly[i1]);	
		    }
		}
		nausicaa[i].localRotate(0,-18,0,sincos);
	    }
	}

	for(i = 20; i<23; i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		Shade_poly(nausicaa[i].poly[i1]);	
	    }
	    nausicaa[i].localRotate(0,-18,0,sincos);

	}
	camera.lights[0].localRotate(0, 6,0, sincos);
	camera.lights[0].calcLength();


	if (cnt == 12){

	    for(i = 0; i<tcnt; i++){
		teto[i].translate(0,0,1200);
		teto[i].localRotate(0,-36,0, sincos);
	    }
	    for(i = 0; i<nnops;i++){
		nausicaa[i].translate(0,0,1200);
		nausicaa[i].localRotate(0,-36,0, sincos);
	    }
	}

    }

    public void Nwalkpart(){

	int i, i1;
	for( i =0; i < picysize; i++){
	    i1 = i*picxsize;
	    for( int j = 0; j < picxsize; j++){
		pix[i1 + j]= 0;//0x000000;
		zbuffer[i1 + j]=16711680;
	    }
	}


	for (i = 0; i < 3; i++){
	    object1[0].translate(-i*100,i*10, i*50);
	    for (i1 = 0; i1 < object1[0].numPolys; i1++){
		Texture_poly(object1[0].poly[i1], i*30, 0);
	    }
	    object1[0].translate(i*100,-i*10, -i*50);
	    object1[0].translate(1,0,1);
	}



	for(i = 0; i<nnops;i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		if (i<14 || i>16){
		    if (nausicaa[i].poly[i1].normal.rotoZ > 0){
			Shade_poly(nausicaa[i].poly[i1]);	
		    }   
		}
	    }
    
	}
	for(i = 14; i<16; i++){
	    for( i1 = 0;i1<nausicaa[i].numPolys;i1++){
		Shade_poly(nausicaa[i].poly[i1]);	
	    }
	}

	for (i = 2; i < 4; i++){
	    if (yturn <3) nausicaa[i].AroundpRotate(5,0,0,n2head, sincos);
	    if (yturn >2 && yturn < 8) nausicaa[i].AroundpRotate(-3,0,7,n2head, sincos);
	    if (yturn >10 && yturn < 16) nausicaa[i].AroundpRotate(3,0,-7,n2head, sincos);
	    if (yturn >17 && yturn < 21) nausicaa[i].AroundpRotate(-5,0,0,n2head, sincos);
	    nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i = 7; i < 12; i++){
	    if (yturn <3) nausicaa[i].AroundpRotate(5,0,0,n2head, sincos);
	    if (yturn >2 && yturn < 8) nausicaa[i].AroundpRotate(-3,0,7,n2head, sincos);
	    if (yturn >10 && yturn < 16) nausicaa[i].AroundpRotate(3,0,-7,n2head, sincos);
	    if (yturn >17 && yturn < 21) nausicaa[i].AroundpRotate(-5,0,0,n2head, sincos);
	    nausicaa[i].localRotate(0,0,0,sincos);
	}

	if (cnt%4 < 2){
	    for (i = 14; i < 17; i++){
		nausicaa[i].AroundpRotate(0,3,0,narm2r, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	    for (i = 19; i < 22; i++){
		nausicaa[i].AroundpRotate(0,3,0,narm2, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	}
	else{
	    for (i = 14; i < 17; i++){
		nausicaa[i].AroundpRotate(0,-3,0,narm2r, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	    for (i = 19; i < 22; i++){
		nausicaa[i].AroundpRotate(0,-3,0,narm2, sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }

	}


	//RAIN
	for (i = 0; i < 40; i++){
	    for (i1 = 0; i1 < 2; i1++){
		Circle( xs[i],ys[i], i1, 255 - (i1 << 4), 255 - (i1 << 4), 255 - (i1 << 5));
		Circle( xs[i]+1,ys[i], i1, 255 - (i1 << 4), 255 - (i1 << 4), 255 - (i1 << 5));
	    }
	    xs[i]+= xadd[i];
	    if (xs[i]>200) xs[i]=0;
	    if (ys[i] < 0) ys[i]=167;
	    ys[i] -= yadd[i];
	}


	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();

	//dance move
	if (cnt %10 < 5){
	    for(i = 0; i<nnops;i++)nausicaa[i].translate(0,0,-20);
	}
    else{
	for(i = 0; i<nnops;i++) nausicaa[i].translate(0,0,20);
    }

    yturn = (yturn+1 )% 24;
    cnt++;

    }

}
