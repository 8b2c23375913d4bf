import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

////////////////////////
////////////////////////
//// LEGENDS Demo //////
////////////////////////
////////////////////////

public class Legends 
extends Applet
implements Runnable
{
  int	i, i1;

  int[]		pix;
  int[]		pix1;
  int[]		zbuffer;
  int[]		blue;
  int[]		red;
  int[]		dispic;
  int[]		scnt=new int [2000];
  int[]		sxpos=new int [2000];
  int[]		sypos=new int [2000];
  int[]		tex;
  double[]	Stab=new double [360];
  double[]	Ctab=new double [360];

  int	cnt, ocnt;
  Image		Img;
  viewPoint camera=new viewPoint(1);
  SinCos	sincos=new SinCos();

  MemoryImageSource source;

  // For double buffering //

  Dimension offDimension;
  Image offImage;
  Graphics offGraphics;

  int	picxsize,picysize;
  int	partnr;

  int yturn;
  double sx[]=new double[192],sx2[]=new double[192],sy[]=new double[192],sy2[]=new double[192];

//////////////////////
  obj3d[] san=new obj3d[28];
  obj3d[] object1=new obj3d[8];
 
////////////////////////////////////////////////////////////////////////////////
/////sanhead////////////////////////////////////////////////////////////////////

	public void SanheadPart() {

		double dx1=0,dx2=0,dy1=0,dy2=0,t1=0,t2=0,l1,nx=0,ny=0,l2;
		double over1=0,over2=0;


		//pic-effect//
		for (int i=0;i<picysize;i++) {
			for (int i1=0;i1<picxsize;i1++){
			if (pix1[i1+(i*picxsize)]>303) pix1[i1+(i*picxsize)]=303;
                	pix[i1+(i*picxsize)]=0xff000000+(((-64+pix1[i1+(i*picxsize)])<0 ? 0 : (-64+pix1[i1+(i*picxsize)]))<<16)+(((-112+pix1[i1+(i*picxsize)])>>1<0 ? 0 : (-112+pix1[i1+(i*picxsize)])>>1)<<8);
			pix1[i1+(i*picxsize)]=0;
			zbuffer[i1+(i*picxsize)]=0x00ff0000;
			}
		}

		for (int wire=0;wire<6;wire++) {

		for (int integ=0;integ<16;integ++) {

			if (integ>0) {
				dx1=(sx[integ-1+wire*16]-sx[integ+wire*16]);
				dy1=(sy[integ-1+wire*16]-sy[integ+wire*16]);
				l1=Math.sqrt(dx1*dx1+dy1*dy1);
				t1=l1;
				over1=t1-9;
			}
			if (integ<15) {
				dx2=(sx[integ+1+wire*16]-sx[integ+wire*16]);
				dy2=(sy[integ+1+wire*16]-sy[integ+wire*16]);
				l2=Math.sqrt(dx2*dx2+dy2*dy2);
				t2=l2;
				over2=t2-9;
			}	
			if (integ>0) {
				nx=(dx1/t1*over1+dx2/t2*over2);
				ny=(dy1/t1*over1+dy2/t2*over2);
	
			}
			if (integ==15) {

				nx=(dx1/t1*over1);
				ny=(dy1/t1*over1);
			}
			if (integ==0) {

				nx=(dx2/t2*over2);
				ny=(dy2/t2*over2);
			}
			sx2[integ+wire*16]=sx[integ+wire*16]+nx*.5;
			sy2[integ+wire*16]=sy[integ+wire*16]+ny*.5;					
		}
				
		for(int i=0;i<16;i++) {
			sx[i+wire*16]=sx2[i+wire*16];
			sy[i+wire*16]=sy2[i+wire*16];

			for (int i1=0;i1<5;i1++) {
			int col=255-((i1*i1)<<2);
			if (i!=15) line3(i1+(int)sx[i+wire*16],(int)sy[i+wire*16],i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col);
			if (i!=15) line3(-i1+(int)sx[i+wire*16],(int)sy[i+wire*16],-i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col);
			}
		}
					
		sx[0+wire*16]=sx[0+wire*16]-2*Stab[cnt];
		sx[8+wire*16]=sx[8+wire*16]-2*Ctab[cnt];
		sx[4+wire*16]=sx[4+wire*16]+2*Stab[cnt];
		sx[12+wire*16]=sx[12+wire*16]+2*Ctab[cnt];
		cnt=(cnt+4)%360;
		}


	for(int fin=4;fin<10;fin++) 
	        for(int pc=0;pc<san[fin].numPolys;pc++) 
	        	if(san[fin].poly[pc].normal.rotoZ>0) {
				Shade_poly(san[fin].poly[pc]);
			}

	for (int fin=11;fin<16;fin++)
		for(int pc=0;pc<san[fin].numPolys;pc++) 
	        	if(san[fin].poly[pc].normal.rotoZ>0) {
				Shade_poly(san[fin].poly[pc]);
			}
					
	//pic-effect//
	for (int y1=0;y1<picysize;y1++) 
		for (int x1=0;x1<picxsize;x1++) 
			if (red[x1+(y1*picxsize)]>32) {
				if (red[x1+(y1*picxsize)]>303) red[x1+(y1*picxsize)]=303;
       	        		pix[x1+(y1*picxsize)]=0xff000000+(((-48+red[x1+(y1*picxsize)])<0 ? 0 : (-48+red[x1+(y1*picxsize)]))<<16)+(((-96+red[x1+(y1*picxsize)])>>1<0 ? 0:(-96+red[x1+(y1*picxsize)])>>1)<<8);
			        red[x1+(y1*picxsize)]=0;
			}

	for (int wire=6;wire<12;wire++) {

		for (int integ=0;integ<16;integ++) {

			if (integ>0) {
				dx1=(sx[integ-1+wire*16]-sx[integ+wire*16]);
				dy1=(sy[integ-1+wire*16]-sy[integ+wire*16]);
				l1=Math.sqrt(dx1*dx1+dy1*dy1);
				t1=l1;
				over1=t1-9;
			}
			if (integ<15) {
				dx2=(sx[integ+1+wire*16]-sx[integ+wire*16]);
				dy2=(sy[integ+1+wire*16]-sy[integ+wire*16]);
				l2=Math.sqrt(dx2*dx2+dy2*dy2);
				t2=l2;
				over2=t2-9;
			}	
			if (integ>0) {
				nx=(dx1/t1*over1+dx2/t2*over2);
				ny=(dy1/t1*over1+dy2/t2*over2);
	
			}
			if (integ==15) {

				nx=(dx1/t1*over1);
				ny=(dy1/t1*over1);
			}
			if (integ==0) {

				nx=(dx2/t2*over2);
				ny=(dy2/t2*over2);
			}
			sx2[integ+wire*16]=sx[integ+wire*16]+nx*.5;
			sy2[integ+wire*16]=sy[integ+wire*16]+ny*.5;					
		}
				
		for(int i=0;i<16;i++) {
			sx[i+wire*16]=sx2[i+wire*16];
			sy[i+wire*16]=sy2[i+wire*16];

			for (int i1=0;i1<5;i1++) {
				int col2=255-((i1*i1)<<2);
				if (i!=15) line2(i1+(int)sx[i+wire*16],(int)sy[i+wire*16],i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col2);
				if (i!=15) line2(-i1+(int)sx[i+wire*16],(int)sy[i+wire*16],-i1+(int)sx[i+1+wire*16],(int)sy[i+1+wire*16],col2);
			}
		}
					
		sx[0+wire*16]=sx[0+wire*16]-2*Stab[cnt];
		sx[8+wire*16]=sx[8+wire*16]-2*Ctab[cnt];
		sx[4+wire*16]=sx[4+wire*16]+2*Stab[cnt];
		sx[12+wire*16]=sx[12+wire*16]+2*Ctab[cnt];
		cnt=(cnt+4)%360;
		}

	camera.lights[0].localRotate(0,6,0,sincos);
	camera.lights[0].calcLength();
	
	yturn++;
	if (yturn==35) {

		cnt=0;
		yturn=0;
		LoadNflyData();
		partnr=3;

	}

	}//end-sanhead-part///////////////////////////////////////////////////

        public void Szipper() {
        
	for (int i=0;i<picysize;i++) 
		for (int i1=0;i1<picxsize;i1++) {

			if (dispic[i1+i*picxsize]==0) pix[i1+(i*picxsize)]=0;
			else pix[i1+(i*picxsize)]=pix1[i1+(i*picxsize)];
	                zbuffer[i1+(i*picxsize)]=0x00ff0000;
		}

	POLY3_2 poly=new POLY3_2();

	poly.x[0]=sxpos[0];
	poly.y[0]=0;
	poly.x[1]=sxpos[1];
	poly.y[1]=0;

	poly.x[2]=100;
	poly.y[2]=135;

	zpoly3(poly,0,0,0);

	for (int suc2=0;suc2<30;suc2++) {
        	int x=(int)(suc2*15*Stab[scnt[suc2]]);
	        int y=(int)(1.25*(suc2*15)*Ctab[scnt[suc2]>>2]);	        

		object1[5].translate(x,y,0);
		object1[5].localRotate(0,0,-(scnt[suc2]>>2),sincos);
	
		object1[7].translate(-x,y,0);
		object1[7].localRotate(0,0,(scnt[suc2]>>2),sincos);
	
		for(int suc3=0;suc3<object1[5].numPolys;suc3++) if (object1[5].poly[suc3].normal.rotoZ>0) Shade_poly(object1[5].poly[suc3]);
		for(int suc3=0;suc3<object1[7].numPolys;suc3++) if (object1[7].poly[suc3].normal.rotoZ>0) Shade_poly(object1[7].poly[suc3]);

		object1[5].translate(-x,-y,0);
		object1[5].localRotate(0,0,(scnt[suc2]>>2),sincos);

		object1[7].localRotate(0,0,-(scnt[suc2]>>2),sincos);
		object1[7].translate(x,-y,0);
	}

	for(int suc2=0;suc2<30;suc2++) 
		if (cnt>7+suc2 && cnt<49) scnt[29-suc2]++;
	
        
	for(int suc2=0;suc2<ocnt;suc2++) {
		for(int pc=0;pc<object1[suc2].numPolys;pc++) 
	        	if(object1[suc2].poly[pc].normal.rotoZ>0) Shade_poly(object1[suc2].poly[pc]);
		if (cnt<49 && suc2<5) object1[suc2].translate(0,-10,0);
	}

	cnt++;
	if (cnt<20 && cnt%2==0) {
		sxpos[0]--;
		sxpos[1]++;
	}

	if (cnt>19 && cnt<49) {
		sxpos[0]-=2;
		sxpos[1]+=2;
	}
	
	if (cnt>=49) {

		partnr=1;
		cnt=0;
		LoadTitleData();
	}
	}

//////////////////////////////////
/////Spores///////////////////////
//////////////////////////////////

        public void Spores() {

		for (int i=0;i<picysize;i++) 
			for (int i1=0;i1<picxsize;i1++) {
			if (cnt<60)  {
				pix[i1+(i*picxsize)]=0;
			} else {
				int c=tex[(i1+cnt)%256+(i<<8)]-128+((cnt-60)<<1);
				if (c<0) c=0;
				if (c>255) c=255;
				if (c>64) pix[i1+i*picxsize]=(c<<24)+(c<<16)+(c<<8)+c;
				else pix[i1+i*picxsize]=0;
	                	}
                	}
	
	for (int i=0;i<20;i++) {
	
		for (int i1=0;i1<2;i1++) {
			Circle(sxpos[i],sypos[i],i1,0xff,0xff,0xff);
			Circle(sxpos[i]+1,sypos[i],i1,0xff,0xff,0xff);
		}
		
	        sxpos[i]=sxpos[i]+(-2+(int)(Math.random()*6));
        	sypos[i]=sypos[i]+(-1+(int)(Math.random()*3));
	}
        
	cnt++;
	if (cnt>95) {
		
		// Load Wirder Data //
		LoadWriderData();
		cnt=0;
		partnr=10;
		for (int  o=0;o<ocnt;o++) {
			object1[o].translate(-2500,1000,18500);
			object1[o].localRotate(0,0,180,sincos);
		}
		
		sxpos[0]=0;
		sxpos[1]=15;
		camera.setLight(0,0,0,20);		
		
		return;
	}
	
	}
//////////////////////////
//////////////////////////
  
        public void Interpol1() {

	int rot,roz,gut,gur,gug,gib,gig,gob,gor,gog;
        	for (int y1=0;y1<200;y1++) for (int x1=0;x1<240;x1++) {
			gib=blue[x1+(y1*240)] & 0xFF;
			gig=(blue[x1+(y1*240)]>>8) & 0xFF;
			gob=(blue[x1+(y1*240)]>>16) & 0xFF;

			gor=(red[x1+(y1*240)]>>16) & 0xFF;
			gog=(red[x1+(y1*240)]>>8) & 0xFF;
			gur=(red[x1+(y1*240)]) & 0xFF;

			rot=((64-cnt)*gor+cnt*gob)>>6;
			gut=((64-cnt)*gog+cnt*gig)>>6;
			roz=((64-cnt)*gur+cnt*gib)>>6;
		
			pix[x1+(y1*240)]=0xff000000+(rot<<16)+(gut<<8)+roz;
		}

		if (cnt<64) cnt++;

		if (cnt==64) {
			
			picxsize=200;
			picysize=167;
			pix=new int[picxsize*picysize];
	
			source = new MemoryImageSource(picxsize,picysize,pix,0,picxsize);
			Img=createImage(source);
	
			cnt=0;		
			if (partnr==90) partnr=5;
			if (partnr==91) partnr=2;
			if (partnr==92) partnr=9;
			if (partnr==93) partnr=8;
		
		}
	}

  	public void EndText() {


	if (cnt<15) {
	Font font=new Font("Arial",Font.BOLD,15);
	offGraphics.setFont(font);
	offGraphics.drawString("This has been",140,40);
	offGraphics.drawString("  LEGENDS    ",140,60);

	Font font1=new Font("Arial",Font.BOLD,8);
	offGraphics.setFont(font1);
	offGraphics.drawString("can be now and forever",140,75);
	}

	if (cnt>15 && cnt<35) {
	Font font=new Font("Arial",Font.BOLD,12);
	offGraphics.setFont(font);	
	offGraphics.drawString("Featuring",140,40);
	offGraphics.drawString("Nausicaae",140,60);
	offGraphics.drawString("San",140,80);
	offGraphics.drawString("The Angel",140,100);
	}
	
	if (cnt>35 && cnt<55) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("charakters by",140,60);
	offGraphics.drawString("Hayao Miyazaki",140,80);
	}

	if (cnt>55 && cnt<75) {	
	offGraphics.drawString("Java-code",140,40);
	offGraphics.drawString("   by    ",140,60);
	offGraphics.drawString("Tenshou",140,80);
	}

	if (cnt>75 && cnt<95) {
	offGraphics.drawString("HTML-code",140,40);
	offGraphics.drawString("   by    ",140,60);
	offGraphics.drawString("Morwind",140,80);
	}

	if (cnt>95 && cnt<115) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("3D-charakter",140,60);
	offGraphics.drawString("Unknown",140,80);
	offGraphics.drawString("Modified by",140,100);
	offGraphics.drawString("Tenshou",140,120);
	}

	if (cnt>115 && cnt<135) {
	offGraphics.drawString("Misc-3D-GFX",140,40);
	offGraphics.drawString("by",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Tenshou",140,100);
	}

	if (cnt>135 && cnt<155) {
	offGraphics.drawString("Background-GFX",140,40);
	offGraphics.drawString("Studio Ghibli",140,60);
	offGraphics.drawString("Modified by",140,80);
	offGraphics.drawString("Tenshou",140,100);
	offGraphics.drawString("Morwind",140,120);
	}

	if (cnt>155 && cnt<175) {
	offGraphics.drawString("Additional",140,40);
	offGraphics.drawString("GFX",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Tenshou",140,100);
	}

	if (cnt>175 && cnt<195) {
	offGraphics.drawString("InDemo-Music",140,40);
	offGraphics.drawString("Pixelwave",140,60);
	offGraphics.drawString("Works",140,80);
	}
	
	if (cnt>195 && cnt<215) {
	offGraphics.drawString("Ending-Music",140,40);
	offGraphics.drawString("LinFei",140,60);
	}
	
	if (cnt>215 && cnt<235) {
	offGraphics.drawString("Original",140,40);
	offGraphics.drawString("concepts",140,60);
	offGraphics.drawString("Hayao Miyazaki",140,80);
	}

	if (cnt>235 && cnt<255) {
	offGraphics.drawString("Special Thanks",140,40);
	offGraphics.drawString("Organisers of",140,60);
	offGraphics.drawString("TakeOver 1999",140,80);
	offGraphics.drawString("Studio Ghibli",140,100);
	offGraphics.drawString("Hayao Miyazaki",140,120);
	}

	if (cnt>255 && cnt<275) {
	offGraphics.drawString("Pixelwave",140,40);
	offGraphics.drawString("Works",140,60);
	offGraphics.drawString("SUN MicroSystems",140,80);
	offGraphics.drawString("Midisteria",140,100);
	offGraphics.drawString("Design",140,120);
	}

	if (cnt>275 && cnt<295) {
	offGraphics.drawString("Tenshou's",140,40);
	offGraphics.drawString("Special Thanks",140,60);
	offGraphics.drawString("Morwind",140,80);
	offGraphics.drawString("Pixelwave",140,100);
	offGraphics.drawString("Works",140,120);
	}
	
	if (cnt>295 && cnt<315) {	
	offGraphics.drawString("LinFei",140,40);
	offGraphics.drawString("Marlon",140,60);
	offGraphics.drawString("Feldtner",140,80);
	offGraphics.drawString("Peter Vogt",140,100);
	offGraphics.drawString("Jonas",140,120);
	}

	if (cnt>315 && cnt<335) {
	offGraphics.drawString("Brandl",140,40);
	offGraphics.drawString("SUNRISE",140,60);
	offGraphics.drawString("CineStar",140,80);
	offGraphics.drawString("MovieDick",140,100);
	}

	if (cnt>335 && cnt<355) {
	offGraphics.drawString("Hauppauge",140,40);
	offGraphics.drawString("IRCnet",140,60);
	offGraphics.drawString("#anime",140,80);
	}
	
	if (cnt>355 && cnt<375) {
	offGraphics.drawString("Morwind's",140,40);
	offGraphics.drawString("Special Thanks",140,60);
	offGraphics.drawString("Tenshou",140,80);
	offGraphics.drawString("Langley",140,100);
	offGraphics.drawString("Beldandy",140,120);
	}

	if (cnt>375 && cnt <395) {
	offGraphics.drawString("Urd",140,40);
	offGraphics.drawString("Skuld",140,60);
	offGraphics.drawString("Keishii",140,80);
	}

	if (cnt>395 && cnt <415) {
	offGraphics.drawString("Final msgs :",140,40);
	offGraphics.drawString("Watch Mononoke",140,60);
	offGraphics.drawString("Hime which",140,80);
	offGraphics.drawString("should be",140,100);
	offGraphics.drawString("releaed across",140,120);	
	}
		
	if (cnt>415 && cnt<435) {
	offGraphics.drawString("Europe Winter",140,40);
	offGraphics.drawString("1999",140,60);
	offGraphics.drawString("Otakunize the",140,80);
	offGraphics.drawString("world",140,100);
	offGraphics.drawString("Wait for the",140,120);
	}
	
	if (cnt>435) {
	offGraphics.drawString("     JA  ",140,40);
	offGraphics.drawString("    MATA ",140,60);
	offGraphics.drawString("     NE  ",140,80);
	}

	}

	public void paint(Graphics g){

	// For double buffering //	

	Dimension d=size();

	if (offGraphics==null || d.width!=offDimension.width || d.height!=offDimension.height) {
	offDimension=d;

	offImage=createImage(d.width,d.height);
	offGraphics=offImage.getGraphics();

	Font font=new Font("Arial",Font.BOLD,15);
	offGraphics.setFont(font);
	}

	}

}
