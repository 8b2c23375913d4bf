import java.applet.Applet;

public class Legends extends Applet implements Runnable
{
    int i,i1;
    int[] pix;
    int[] zbuffer;
	int[] sxpos=new int[2000];
    int cnt,nnops,ocnt,tcnt;
    viewPoint camera=new viewPoint(1);
    SinCos sincos=new SinCos();
    int picxsize,picysize,partnr;
    point3d horigin=new point3d(0,0,-150);
    point3d nleg=new point3d(0,0,-55);
    point3d narm3=new point3d(-20,0,-116);
    point3d narm3r=new point3d(20,0,-116);
    point3d narm2=new point3d(-40,0,-232);
    obj3d[] nausicaa=new obj3d[30];
    point3d origin=new point3d(0,0,0);
    obj3d[] object1 =new obj3d[8];
    obj3d[] teto=new obj3d[1];

    public void Wriderpart7() {

	// clear the frame and the z-buffer
	for(int i=0; i<picysize; i++) {
	    int row=i*picxsize;
	    for(int j=0; j<picxsize; j++) {
		pix[j+row]=0;
		zbuffer[j+row]=0xff0000;
	    }
	}
	for(int i=0; i<ocnt; i++) {
	    for(int p=0; p<object1[i].numPolys; p++)
		if(object1[i].poly[p].normal.rotoZ>0) Shade_poly(object1[i].poly[p]);
	    object1[i].translate(15,-30,-350);
	    if(cnt>6 && cnt<13) {
		object1[i].AroundpRotate(0,-2,0,origin,sincos);
		object1[i].localRotate(0,0,0,sincos);
	    }
	}
	for(int i=0; i<nnops; i++) {
		if((i<15|| i>17) && (i<20|| i>22)){
	    for(int p=0; p<nausicaa[i].numPolys; p++)
		if(nausicaa[i].poly[p].normal.rotoZ>0) Shade_poly(nausicaa[i].poly[p]);
	    nausicaa[i].translate(15,-30,-350);
	    if(cnt<5) {
		nausicaa[i].localRotate(10,0,0,sincos);
		nausicaa[i].translate(0,-22,0);
	    }
	}
	}

	for(int i=15; i<18; i++) {
		for(int p=0; p<nausicaa[i].numPolys; p++)
		    Shade_poly(nausicaa[i].poly[p]);
		nausicaa[i].translate(15,-30,-350);
		if(cnt<5) {
			nausicaa[i].localRotate(10,0,0,sincos);
			nausicaa[i].translate(0,-22,0);
			}
		}
	for(int i=20; i<23; i++) {
		for(int p=0; p<nausicaa[i].numPolys; p++)
		    Shade_poly(nausicaa[i].poly[p]);
		nausicaa[i].translate(15,-30,-350);
		if(cnt<5) {
			nausicaa[i].localRotate(10,0,0,sincos);
			nausicaa[i].translate(0,-22,0);
			}
		}

	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();

	cnt++;
	if(cnt>4 && cnt<15) {
	    for(int i=0; i<2; i++) {
		nausicaa[23+i].AroundpRotate(5,0,0,nleg,sincos);
		nausicaa[6+i].AroundpRotate(5,0,0,nleg,sincos);
		nausicaa[23+i].localRotate(0,0,0,sincos);
		nausicaa[6+i].localRotate(0,0,0,sincos);
	    }
	    return;
	}
    }

	public void Wriderpart8() {

	// clear the frame and the z-buffer
	for(int i=0; i<picysize; i++) {
	    int row=i*picxsize;
	    for(int j=0; j<picxsize; j++) {
		pix[j+row]=0;
		zbuffer[j+row]=0xff0000;
	    }
	}
	for(int i=0; i<ocnt; i++) {
		if(cnt<16) {
	    	for(int p=0; p<object1[i].numPolys; p++)
				if(object1[i].poly[p].normal.rotoZ>0) Shade_poly(object1[i].poly[p]);
			object1[i].translate(10,0,0);
	    	if(cnt<5) {
		    	object1[i].AroundpRotate(0,-2,0,horigin,sincos);
		    	object1[i].localRotate(0,0,0,sincos);
	    	}
	    if(cnt>5) 
		    object1[i].translate(0,10,0);
		
	}
	}
	for(int i=0; i<nnops; i++) {
		if((i<15|| i>17) && (i<20|| i>22)) {
	    for(int p=0; p<nausicaa[i].numPolys; p++) {
				if(nausicaa[i].poly[p].normal.rotoZ>0) {
					Shade_poly(nausicaa[i].poly[p]);
			}
		}
		if(cnt<9)
	    nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9L)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25L) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24L) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28 && cnt<35L) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	}
	for(int i=15; i<18; i++) {
	    for(int p=0; p<nausicaa[i].numPolys; p++)  Shade_poly(nausicaa[i].poly[p]);
	    if(cnt<9)
		nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9L)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25L) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24L) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>28 && cnt<35L) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	for(int i=20; i<23; i++) {
	    for(int p=0; p<nausicaa[i].numPolys; p++)  Shade_poly(nausicaa[i].poly[p]);
	    if(cnt<9)
		nausicaa[i].translate(10,0,0);
	    if(cnt>5 && cnt<9L)
		nausicaa[i].translate(0,-10,0);
	    if(cnt>6 && cnt<12) nausicaa[i].localRotate(0,10,0,sincos);
	    if(cnt>12 && cnt<25L) nausicaa[i].localRotate(0,2,0,sincos);
	    if(cnt>14 && cnt<24L) nausicaa[i].localRotate(2,0,0,sincos);
	    if(cnt>28 && cnt<35L) nausicaa[i].localRotate(0,8,0,sincos);
	    if(cnt>16) nausicaa[i].translate(sxpos[2],0,-125);
	    if(cnt>28) nausicaa[i].translate(0,-15,0);
	}
	if(cnt>5 && cnt<10) {
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(0,30,0,narm3,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(0,-30,0,narm3r,sincos);
	}
	if(cnt>13&& cnt<18) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    if(cnt>14) {
		nausicaa[23].localRotate(0,0,0,sincos);
		nausicaa[6].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>17 && cnt<21) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
	    nausicaa[24].AroundpRotate(-15,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-15,0,0,nleg,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
	}
	if(cnt>20 && cnt<24) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    for(int i=20; i<23; i++)
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    for(int i=15; i<18; i++)
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
	}
	if(cnt>23 && cnt<27) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>26 && cnt<30) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>29 && cnt<33) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>32 && cnt<36) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>35 && cnt<39) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>38 && cnt<42) {
	    nausicaa[23].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>41 && cnt<45) {
	    nausicaa[23].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[6].AroundpRotate(10,0,0,nleg,sincos);
	    nausicaa[23].localRotate(0,0,0,sincos);
	    nausicaa[6].localRotate(0,0,0,sincos);
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(-10,0,0,narm3,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    nausicaa[24].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[7].AroundpRotate(-10,0,0,nleg,sincos);
	    nausicaa[24].localRotate(0,0,0,sincos);
	    nausicaa[7].localRotate(0,0,0,sincos);
	    for(int i=15; i<18; i++) {
		nausicaa[i].AroundpRotate(10,0,0,narm3r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	}
	if(cnt>28 && cnt<35) sxpos[2]-=3;
	if(cnt==47) { cnt=0; partnr=6; LoadTetoData();
	    for(int i=0; i<nnops; i++) {
		nausicaa[i].ResetTurn2();
	    }
	    for(int i=20; i<23; i++) {
		nausicaa[i].AroundpRotate(0,-80,0,narm2,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	    }
	    for(int i=0; i<nnops; i++) nausicaa[i].translate(0,-320,-1600);
	    for(int i=0; i<tcnt; i++) teto[i].translate(0,-320,-1600);
	    }
	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();
	cnt++;
    }
}
