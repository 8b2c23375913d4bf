import java.applet.Applet;
import java.awt.Image;
import java.awt.image.PixelGrabber;

public class Legends extends Applet implements Runnable
{
 int i;
 int i1;
   int[] pix;int[] pix1;int[] zbuffer;int[] green; int[] blue;int[] red;

  int scnt[]=new int[2000];
   double Stab[]=new double[360];double Ctab[]=new double[360];
int cnt,nnops;
int omcnt;

    Image Img1;
    Image Img2;
  	viewPoint camera = new viewPoint(1);
	boolean[] pos1 = new boolean[20];
 SinCos sincos = new SinCos();

 PixelGrabber grab;
int picxsize,picysize,partnr,yturn;
double[] sx= new double[192];
double[] sx2=new double[192];
double[] sy= new double[192];
double[] sy2=new double[192];
point3d narm = new point3d(-10,0,-58);
point3d narmr = new point3d(10,0,-58);
point3d shead = new point3d(0,0,-310);
obj3d nausicaa[]=new obj3d[30];obj3d san[]=new obj3d[28];obj3d ohrmu[]= new obj3d[1];

public void Ohrmupart1()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
    zbuffer[j+n]=0xff0000;}
  }
// one pulsing ring size per group of ellipses
int k=0;
for (int i=0;i<4;i++){
 for (int j=0;j<10;j++){
 Ellipse(-20+i*85,0,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<7;j++){
Ellipse(i*85,16,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<5;j++){
Ellipse(-10+i*85,27,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}

for (int i=0;i<4;i++){
 for (int j=0;j<3;j++){
Ellipse(10+i*85,34,scnt[k],j,255-(j<<1),255-(j<<1),255); 
}
if (pos1[k] ) scnt[k]+=2; else scnt[k]-=2;
if (scnt[k]<36)pos1[k]=true;
if (scnt[k]>44)pos1[k]=false;
k++;
}
for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);}
ohrmu[i].translate(8,20,0);
}
		
  for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){
    if (zbuffer[j+n]<16711680){ int r=(pix[j+n]>>16)&0xff;int g=(pix[j+n]>>8)&0xff;
                                           int b=pix[j+n]&0xff;
    pix[j+n]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;}
    }
  }
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
}

public void Ohrmupart2()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
  for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);}
if(cnt<10)ohrmu[i].translate(0,20,0);
}
int n=130;
if (cnt<21){
if(cnt<11)n=130-(cnt<<1);
if(cnt>10&&cnt<16)n=110+((cnt-10)<<2);
if(cnt>15)n=130+(int)(4*Stab[yturn]);

 for (int i=n;i<picysize;i++)
    {int f=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+f]>>16)&0xff;int g=(pix[j+f]>>8)&0xff;
                                       int b=pix[j+f]&0xff;
 if (zbuffer[j+f]<16711680)pix[j+f]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;
    }
  }}
for (int i=0;i<nnops;i++)
{for (int j=0;j<nausicaa[i].numPolys;j++){
Shade_poly(nausicaa[i].poly[j]);}}
if(cnt==20)
{ for (int i=0;i<nnops;i++)
  { nausicaa[i].translate(0,30,-600);
  }
 for (int i=0;i<omcnt;i++)
{
ohrmu[i].translate(0,0,-600);
}
              }
if (cnt>20){
  for (int i=0;i<omcnt;i++)
       {
       ohrmu[i].translate(0,0,-25);
  
       }
  
  }
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
      yturn=(yturn+16)%360;
}

public void Ohrmupart3()
{double dx1=0,dy1=0,dx2=0,dy2=0,movx=0,movy=0,vlength=0,stretch1=0,vlength1=0,stretch2=0;
 for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);
}
}
// each strand relaxes its points toward a spacing of SEP
int PARTS=16,SEP=9,RANGE=10;
for (int R=0;R<RANGE;R++){
 for (int i=0;i<PARTS;i++){
if (i>0){dx1=sx[i-1+R*PARTS]-sx[i+R*PARTS];dy1=sy[i-1+R*PARTS]-sy[i+R*PARTS];
vlength=Math.sqrt(dx1*dx1+dy1*dy1);stretch1=vlength-SEP;
}
if (i<(PARTS-1)){dx2=sx[i+1+R*PARTS]-sx[i+R*PARTS];dy2=sy[i+1+R*PARTS]-sy[i+R*PARTS];
vlength1=Math.sqrt(dx2*dx2+dy2*dy2);stretch2=vlength1-SEP;
}
if (i>0)
{movx=dx1/vlength*stretch1+dx2/vlength1*stretch2;
movy=dy1/vlength*stretch1+dy2/vlength1*stretch2;
}
if (i==(PARTS-1))
{
movx=dx1/vlength*stretch1;
movy=dy1/vlength*stretch1;
}
if (i==0)
{
movx=dx2/vlength1*stretch2;
movy=dy2/vlength1*stretch2;
}
sx2[i+R*PARTS]=sx[i+R*PARTS]+movx*0.5;
sy2[i+R*PARTS]=sy[i+R*PARTS]+movy*0.5;

}
for (int i=0;i<PARTS;i++){
sx[i+R*PARTS]=sx2[i+R*PARTS];sy[i+R*PARTS]=sy2[i+R*PARTS];
if (i!=(PARTS-1))
{line((int)sx[i+1+R*PARTS],(int)sy[i+1+R*PARTS],(int)sx[i+R*PARTS],(int)sy[i+R*PARTS],255,255,40);
}
}
sy[PARTS-1+R*PARTS]-=4;sy[PARTS-1-1+R*PARTS]-=3;sy[PARTS-2-1+R*PARTS]-=2;
if (cnt>20)
 { if (R%3==0){sx[PARTS-1+R*PARTS]-=2;sx[PARTS-1-1+R*PARTS]-=1;}
   if (R%3==2){sx[PARTS-1+R*PARTS]+=2;sx[PARTS-1-1+R*PARTS]+=1;}
  }
}

 
    for (int i=(140+(int)(4*Stab[yturn]));i<picysize;i++)
    {int f=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+f]>>16)&0xff;int g=(pix[j+f]>>8)&0xff;
                                       int b=pix[j+f]&0xff;
     pix[j+f]=0xff000000+((r>>1)<<16)+((g>>1)<<8)+b;
    }
  }
 camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;
      yturn=(yturn+16)%360;
}



public void Ohrmupart4()
{double dx1=0,dy1=0,dx2=0,dy2=0,movx=0,movy=0,vlength=0,stretch1=0,vlength1=0,stretch2=0;
 for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix[j+n]=0;
                                           
    zbuffer[j+n]=0xff0000;}
  }
for (int i=0;i<nnops;i++)
{for (int j=0;j<nausicaa[i].numPolys;j++){
Shade_poly(nausicaa[i].poly[j]);}}
// each strand relaxes its points toward a spacing of SEP
int PARTS=16,SEP=9,RANGE=10;
for (int R=0;R<RANGE;R++){
 for (int i=0;i<PARTS;i++){
if (i>0){dx1=sx[i-1+R*PARTS]-sx[i+R*PARTS];dy1=sy[i-1+R*PARTS]-sy[i+R*PARTS];
vlength=Math.sqrt(dx1*dx1+dy1*dy1);stretch1=vlength-SEP;
}
if (i<(PARTS-1)){dx2=sx[i+1+R*PARTS]-sx[i+R*PARTS];dy2=sy[i+1+R*PARTS]-sy[i+R*PARTS];
vlength1=Math.sqrt(dx2*dx2+dy2*dy2);stretch2=vlength1-SEP;
}
if (i>0)
{movx=dx1/vlength*stretch1+dx2/vlength1*stretch2;
movy=dy1/vlength*stretch1+dy2/vlength1*stretch2;
}
if (i==(PARTS-1))
{
movx=dx1/vlength*stretch1;
movy=dy1/vlength*stretch1;
}
if (i==0)
{
movx=dx2/vlength1*stretch2;
movy=dy2/vlength1*stretch2;
}
sx2[i+R*PARTS]=sx[i+R*PARTS]+movx*0.5;
sy2[i+R*PARTS]=sy[i+R*PARTS]+movy*0.5;

}
for (int i=0;i<PARTS;i++){
sx[i+R*PARTS]=sx2[i+R*PARTS];sy[i+R*PARTS]=sy2[i+R*PARTS];
if (i!=(PARTS-1))
{line((int)sx[i+1+R*PARTS],(int)sy[i+1+R*PARTS],(int)sx[i+R*PARTS],(int)sy[i+R*PARTS],255,255,40);
}
}
sx[PARTS-1+R*PARTS]+=3;sx[PARTS-2+R*PARTS]+=2;sx[PARTS-3+R*PARTS]+=1;
 
if (R%4==0){sy[PARTS-1+R*PARTS]-=4;sy[PARTS-2+R*PARTS]-=3;}
if (R%4==1){sy[PARTS-1+R*PARTS]-=4.5;sy[PARTS-2+R*PARTS]-=3.5;}
if (R%4==2){sy[PARTS-1+R*PARTS]-=3.5;sy[PARTS-2+R*PARTS]-=2;}
if (R%4==3){sy[PARTS-1+R*PARTS]-=3;sy[PARTS-2+R*PARTS]-=1.5;}
}

 for (int i=0;i<omcnt;i++)
{for (int j=0;j<ohrmu[i].numPolys;j++){
Shade_poly(ohrmu[i].poly[j]);
}

}
if (cnt<5){
for (int i=20;i<23;i++)
{nausicaa[i].AroundpRotate(3,0,0,narm,sincos);
 nausicaa[i].localRotate(0,0,0,sincos);
}
for (int i=14;i<17;i++)
{nausicaa[i].AroundpRotate(3,0,0,narmr,sincos);
 nausicaa[i].localRotate(0,0,0,sincos);
}
}
camera.lights[0].localRotate(0,6,0,sincos);
camera.lights[0].calcLength();
      cnt++;yturn=(yturn+16)%360;
      
      if (cnt==35)
      {cnt=0;
       partnr=92;yturn=0;
       LoadSanHead();
       for (int i=4;i<10;i++)
      san[i].AroundpRotate(-20,0,0,shead,sincos);
      for (int i=11;i<16;i++)
      san[i].AroundpRotate(-20,0,0,shead,sincos);
   for (int i=0;i<16;i++){san[i].localRotate(0,70,0,sincos);san[i].translate(40,-400,-4700);}
          for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){pix1[j+n]=0;
                                           
    red[j+n]=0;}
  }
int RADIUS1=6;
for (int i=0;i<16;i++)
{sx[i]=40+(RADIUS1+i*0.1)*Ctab[i*48%360];sy[i]=10+i*8;
}


for (int i=16;i<32;i++)
{sx[i]=70+(i-16)*0.25+(RADIUS1+(i-16))*Ctab[(i-16)*48%360];sy[i]=8+(i-16)*7.5;
}


for (int i=32;i<48;i++)
{sx[i]=100+(i-32)*0.5+(RADIUS1+(i-32))*Ctab[(i-32)*48%360];sy[i]=12+(i-32)*8.5;
}

for (int i=48;i<64;i++)
{sx[i]=130+(i-48)*1+(RADIUS1+(i-48)*0.5)*Ctab[(i-48)*36%360];sy[i]=12+(i-48)*8;
}


for (int i=64;i<80;i++)
{sx[i]=160+(i-64)*1+(RADIUS1+(i-64))*Ctab[(i-48)*36%360];sy[i]=10+(i-64)*7.5;
}


for (int i=80;i<96;i++)
{sx[i]=190+(i-80)*2+(RADIUS1+(i-80))*Ctab[(i-80)*40%360];sy[i]=14+(i-80)*8.5;
}

for (int i=96;i<112;i++)
{sx[i]=10+(i-96)*2+(RADIUS1+(i-96)*0.25)*Ctab[(i-96)*40%360];sy[i]=45+(i-96)*7.5;
}


for (int i=112;i<128;i++)
{sx[i]=45+(i-112)*1+(RADIUS1+(i-112)*0.25)*Ctab[(i-112)*36%360];sy[i]=50+(i-112)*7.5;
}


for (int i=128;i<144;i++)
{sx[i]=60+(i-128)*2+(RADIUS1+(i-128)*0.25)*Math.abs(Stab[(i-128)*36%360]);sy[i]=48+(i-128)*7.5;
}


for (int i=144;i<160;i++)
{sx[i]=115+(i-144)*2+(RADIUS1+(i-144)*0.5)*Stab[(i-144)*48%360];sy[i]=52+(i-144)*7.5;
}


for (int i=160;i<176;i++)
{sx[i]=140+(i-160)*2+(RADIUS1+(i-160)*Stab[(i-160)*48%360]);sy[i]=45+(i-160)*8;
}


for (int i=176;i<192;i++)
{sx[i]=175+(i-176)*2+(RADIUS1+(i-176)*Stab[(i-176)*40%360]);sy[i]=50+(i-176)*8;
}
		  Img1 = getImage(getCodeBase(),"data/inter4.jpg");
  grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);

        try {
            grab.grabPixels();
        } catch (InterruptedException e){}
		  Img2 = getImage(getCodeBase(),"data/inter5.jpg");
  grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0, 240);

        try {
            grab.grabPixels();
        } catch (InterruptedException e){}
       }
      
}
public void GrabPic()
{ for (int i=0;i<picysize;i++)
    {int n=i*picxsize;
    for (int j=0;j<picxsize;j++){ int r=(pix[j+n]>>16)&0xff;
                                       int g=(pix[j+n]>>8)&0xff; int b=pix[j+n]&0xff;
                                                              
    red[j+n]=(r+g+b)/3;
        }
   }
cnt++;
}


public void CoalPic()
{int x2;int b;
 // edge strength of the grey image, inverted
 for (int i=1;i<picysize-1;i++)
    {int n=i*picxsize;
    for (int j=1;j<picxsize-1;j++){
                                       int MX=(red[j+1+n]-red[j-1+n])<<2;
                                       int MY=(red[j+(i+1)*picxsize]-red[j+(i-1)*picxsize])<<2;
                                    
    green[j+n]=255-(Math.abs(MX)+Math.abs(MY));
    if (green[j+n]<0) green[j+n]=0;
    
    }
   }
   // smear the edges along the diagonal and darken the picture with them
   for (int i=1;i<picysize-1;i++)
    {int n=i*picxsize;
    for (int j=1;j<picxsize-1;j++){ x2=j+1;int x3=j+2;int x4=j+3;int y=i-1;int y2=i-2;int y3=i-3;
    int x5=j+4;int y5=i-4;
        
        if (x2>picxsize-1) x2=picxsize-1;
            if (x3>picxsize-1) x3=picxsize-1;
                if (x4>picxsize-1) x4=picxsize-1;
                    if (x5>picxsize-1) x5=picxsize-1;
        if (y<0) y=0;
            if (y2<0) y2=0;
                if (y3<0) y3=0;
                    if (y5<0) y5=0;
   b=(4*green[j+n]+green[x2+y*picxsize]+green[x3+y2*picxsize]+green[x4+y3*picxsize]+green[x5+y5*picxsize])>>3; if (b>255)b=255;
    int r=255-(pix[j+n]>>16)&0xff;int g=255-(pix[j+n]>>8)&0xff;
                                       int bb=255-pix[j+n]&0xff;
                                    
    pix[j+n]=0xff000000+((255-(r*(255-b)>>8))<<16)+((255-(g*(255-b)>>8))<<8)+(255-(bb*(255-b)>>8)); 

   }
   }
   
        cnt++;
}

}
