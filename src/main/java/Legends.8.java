import java.applet.Applet;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Legends extends Applet implements Runnable {   

    int[] green,red;
    int[] sypos=new int [2000];
	int nnops,ocnt;
	
	Image Img1;
	
	SinCos sincos=new SinCos();
	
	MediaTracker tracer = new MediaTracker(this);

	int picxsize,picysize;

	int[] xs,ys,xadd,yadd;

	point3d narm2 = new point3d(-40,0,-232);
	point3d narm2r = new point3d(40,0,-232);
	point3d n2head = new point3d(0,0,-290);

	//Size of models to be used in samples
	obj3d [] nausicaa = new obj3d[30];
	obj3d [] object1 = new obj3d[8];
	

public void LoadNwalkData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3,u1,v1,r1;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausica2.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			nausicaa[i] = new obj3d(0,-300,2000,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{	
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				u1=dis.readInt();
				v1=dis.readInt();
				r1=dis.readInt();
					
				nausicaa[i].addLocalPoly(p1,p2,p3,u1,v1,r1);
				

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();
		nausicaa[i].localRotate(90,40,0,sincos);
		
	}

	for (i=14;i<17;i++)
	{
		nausicaa[i].AroundpRotate(0,75,0,narm2r,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i=19;i<22;i++)
	{
		nausicaa[i].AroundpRotate(0,-75,0,narm2,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i=2;i<4;i++)
	{
		nausicaa[i].AroundpRotate(-15,0,0,n2head,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}

	for (i=7;i<12;i++)
	{
		nausicaa[i].AroundpRotate(-15,0,0,n2head,sincos);
		nausicaa[i].localRotate(0,0,0,sincos);
	}


	xs=new int[40];
	ys=new int[40];
	xadd=new int[40];
	yadd=new int[40];

	for (i=0;i<40;i++)
	{
		xs[i]=(int) (Math.random() * 200);
		ys[i]=60 + (int) (Math.random() * 107);

		xadd[i]=3+ (int) (Math.random() * 4);
		yadd[i]=3+ (int) (Math.random() * 3);

	}


	green = new int[picxsize * picysize];
	red = new int[picxsize * picysize];
		
}




public void LoadTetoData()
{
    int i=0,j=0,npnts=0,nplys=0;

	int readx, ready, readz, p1,p2,p3,u1,v1,r1;
	

	nnops=0;

	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
  		for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			nausicaa[i] = new obj3d(0,0,3400,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					u1=dis.readInt();
					v1=dis.readInt();
					r1=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,u1,v1,r1);
				

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();
		nausicaa[i].localRotate(90,0,0,sincos);

	}

	sypos[0] = 0;
	sypos[1] = 2;

	try {tracer.waitForAll();}
	catch (InterruptedException e) {return;}

}

public void LoadCloudData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3,u1,v1,r1;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/sphere.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			object1[i] = new obj3d(0,200,3500,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,(int) (0.75 * ready),(int) (-0.5 * readz));

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				u1=dis.readInt();
				v1=dis.readInt();
				r1=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,128,128,128);

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}

	double cx,cy,cz,h,w,t,x,y,z,pi=Math.PI;
	
	// spherical texture mapping: u from the longitude, v from the latitude
	for (i=0;i<ocnt;i++)
	{
		for (j=0;j<object1[i].numPoints;j++)
		{

			x=object1[i].point[j].localX;
			y=object1[i].point[j].localY;
			z=object1[i].point[j].localZ;

			h=Math.sqrt(x*x + y*y + z*z);
			
			if (h==0)
			{
				w=0;
				cy=0;
			}
			else
			{	
				cx=(x/h);
				cy=(y/h);
				cz=(z/h);
			
				cy=0.5+(Math.asin(cy)/pi);
			
				h=Math.sqrt(cx*cx + cz*cz);
			
				if (h==0) {w=0;}
				else
				{
					if (cz==0)
					{
						if (cx>0) {t=0;}
						else {t=pi;}
					}
					else
					{
						t=Math.acos(cx/h);
				
						if (cz<0) 
						{
							t=(2*pi)-t;
						}
					}

					w=(t / (pi*2));
					
				}
			}
			cx=w;
		
			object1[i].point[j].setTexCords((int)(cx * 255),(int)(cy *255));
			
		}
	}

		
}


public void LoadZipperData()
{
    int i=0,j=0,npnts=0,nplys=0;
	
	int readx, ready, readz, p1,p2,p3;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/zipper.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			object1[i] = new obj3d(0,-220,3500,npnts,nplys * 2);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys * 2;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
			
				if (i>4) 
				{
					object1[i].addLocalPoly(p1,p2,p3,180,180,30);
				}
				else
				{
					object1[i].addLocalPoly(p1,p2,p3,160,160,160);
				}

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}

	for (i=0;i<5;i++)
	{
		object1[i].translate(0,(int) (500),0);

	}	
			
			
		
	object1[5].translate(0,(int) (20),0);
	object1[7].translate(0,(int) (25),0);
	

}




public void LoadWorldData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	double cx,cy,cz,h,w,t,x,y,z,pi=Math.PI;
	
	int readx, ready, readz, p1,p2,p3;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/earth.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			object1[i] = new obj3d(-100,0,1000,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				dis.readInt();
				dis.readInt();
				dis.readInt();
			
					object1[i].addLocalPoly(p1,p2,p3,128,128,128);

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
		getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(180,90,0,sincos);

	}

	double spare0;

	// spherical texture mapping onto the 384x192 earth texture
	for (i=0;i<ocnt;i++)
	{
		for (j=0;j<object1[i].numPoints;j++)
		{

			x=object1[i].point[j].localX;
			y=object1[i].point[j].localY;
			z=object1[i].point[j].localZ;

			h=Math.sqrt(x*x + y*y + z*z);
			
			if (h==0)
			{
				w=0;
				cy=0;
			}
			else
			{	
				cx=(x/h);
				cy=(y/h);
				cz=(z/h);
			
				t=Math.asin(cy);
				cy=0.5+(t/pi);

				h=Math.sqrt(cx*cx + cz*cz);

				if (h==0) {w=0;}
				else
				{
					if (cz==0)
					{
						if (cx>0) {t=0;}
						else {t=pi;}
					}
					else
					{
						spare0=cx/h;
						t=Math.acos(spare0);
				
						if (cz<0) 
						{
							t=(2*pi)-t;
						}
					}

					w=(t / (pi*2));
					
				}
			}
			cx=w;
		
			object1[i].point[j].setTexCords((int)(cx * 383),(int)(cy *191));
			
		}
	}

}

public void LoadTitleData()
{
    int i=0,j=0,npnts=0,nplys=0;
	
	int readx, ready, readz, p1,p2,p3,u1,v1,r1;
	
	try
	{
		URL mydata = new URL(getCodeBase(),"data/title.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 

    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			object1[i] = new obj3d(0,0,6400,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx*2,ready*2,-readz*2);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				u1=dis.readInt();
				v1=dis.readInt();
				r1=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,u1,v1,r1);
				

			}
		} 

		dis.close();
    }
	
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
		object1[i].setGNormals();
		object1[i].localRotate(0,30,180,sincos);
		object1[i].translate(0,-50,0);

	}

	
}

public void LoadWriderData()
{
    int i=0,j=0,npnts=0,nplys=0;
		
	int readx, ready, readz, p1,p2,p3,u1,v1,r1;
	

	try
	{
		URL mydata = new URL(getCodeBase(),"data/wrider.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs
		 
		object1 = new obj3d[ocnt+2];
		
    	for (i=0;i<ocnt;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			object1[i] = new obj3d(0,0,3500,npnts,nplys);	

			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{
				
				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				u1=dis.readInt();
				v1=dis.readInt();
				r1=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,u1,v1,r1);
				

			}
		} 

		dis.close();
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
					
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);
		
	}



	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			nausicaa[i] = new obj3d(0,145,3400,npnts,nplys);	
			
			// model is loaded at half size
			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint((int) (readx * 0.5),(int) (ready * 0.5),-(int) (readz * 0.5));

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					u1=dis.readInt();
					v1=dis.readInt();
					r1=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,u1,v1,r1);


			}
		} 

		dis.close();
  }
  catch (IOException e)
  {
		getAppletContext().showStatus("FILE-ERROR");
  }

  for (i=0;i<nnops;i++)
  {
		nausicaa[i].setGNormals();
  }


	//Start of loading of images and such

	Img1 = getImage(getCodeBase(), "data/back4.jpg");
	tracer.addImage(Img1, 0);

	
    try {tracer.waitForAll();}
    catch (InterruptedException e) {return;}

}


public void LoadWriderData2()
{
    int i=0,j=0,npnts=0,nplys=0;

	int readx, ready, readz, p1,p2,p3,u1,v1,r1;


	try
	{
		URL mydata = new URL(getCodeBase(),"data/wrider.3dc");

		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());

		ocnt=dis.readInt();
		ocnt++;//recalibrate nobjs

		object1 = new obj3d[ocnt+2];

    	for (i=0;i<ocnt;i++)
    	{
			npnts=dis.readInt();
			nplys=dis.readInt();

			object1[i] = new obj3d(0,0,3500,npnts,nplys);

			for (j=0;j<npnts;j++)
			{

				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();

				object1[i].addLocalPoint(readx,ready,-readz);

			}

			for (j=0;j<nplys;j++)
			{

				p1=dis.readInt();
				p2=dis.readInt();
				p3=dis.readInt();
				u1=dis.readInt();
				v1=dis.readInt();
				r1=dis.readInt();

					object1[i].addLocalPoly(p1,p2,p3,u1,v1,r1);


			}
		}

		dis.close();
    }
	
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	for (i=0;i<ocnt;i++)
	{
		
		object1[i].setGNormals();
		object1[i].localRotate(0,0,0,sincos);

	}


	try
	{
		URL mydata = new URL(getCodeBase(),"data/nausicaae.3dc");
		
		DataInputStream dis = new DataInputStream((InputStream)mydata.getContent());
		
		nnops=dis.readInt();
		nnops++;//recalibrate nnops
		 
		nausicaa = new obj3d[nnops+2];
		
    	for (i=0;i<nnops;i++)
    	{	
			npnts=dis.readInt();
			nplys=dis.readInt();
			
			nausicaa[i] = new obj3d(0,145,3400,npnts,nplys);	
			
			// model is loaded at half size
			for (j=0;j<npnts;j++)
			{
				
				readx=dis.readInt();
				ready=dis.readInt();
				readz=dis.readInt();
			
				nausicaa[i].addLocalPoint((int) (readx * 0.5),(int) (ready * 0.5),-(int) (readz * 0.5));

			}

			for (j=0;j<nplys;j++)
			{
				
					p1=dis.readInt();
					p2=dis.readInt();
					p3=dis.readInt();
					u1=dis.readInt();
					v1=dis.readInt();
					r1=dis.readInt();

					nausicaa[i].addLocalPoly(p1,p2,p3,u1,v1,r1);
				

			}
		} 

		dis.close();
    	
    }
    catch (IOException e)
    {
	getAppletContext().showStatus("FILE-ERROR");	
    }
	
	
	for (i=0;i<nnops;i++)
	{
		
		nausicaa[i].setGNormals();

	}

	//Start of loading of images and such

	Img1 = getImage(getCodeBase(), "data/back4.jpg");
	tracer.addImage(Img1, 0);


    try {tracer.waitForAll();}
    catch (InterruptedException e) {return;}

}

}
