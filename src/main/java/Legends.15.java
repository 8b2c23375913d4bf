import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class Legends extends Applet implements Runnable
{
	// variables 2D-engine
	int i, i1, timer, pix[], blue[], red[], sxpos[] = new int[2000],
			sypos[] = new int[2000], tex[], cnt, nnops, snops, ocnt, omcnt;

	// images
	Image Img, Img1, Img2, Img3, Img4, bImg1, bImg2, bImg3, bImg4, bImg5, bImg6, bImg7,
			bImg8, bImg9, bImg10, bImg11;

	int frameNumber = -1;

	SinCos sincos = new SinCos();

	MemoryImageSource source;
	Thread killme;

	PixelGrabber grab;

	Dimension offDimension;

	Image offImage, clouds, layer1, layer2, layer3, layer4;
	Graphics offGraphics;

	int delay, partnr; // parts of scene

	Color c = new Color(0, 0, 0); // background-colours
	Color backcolor = new Color(0f, 0f, 0.2f);
	Color backcolor2 = new Color(0, 0.5f, 1f);
	Color backcolor3 = new Color(0, 0.3f, 0.9f);

	int yturn, xs[];

	double sx[] = new double[192], sy[] = new double[192];

	// objects
	point3d narm = new point3d(-10, 0, -58), narmr = new point3d(10, 0,
			-58), shead = new point3d(0, 0, -310), nhair1 = new point3d(0,
			20, -380), nhair2 = new point3d(0, 0, -360), nhair3 = new point3d(
			0, 20, -360);
	obj3d[] nausicaa = new obj3d[30], san = new obj3d[28], object1 = new obj3d[8],
			ohrmu = new obj3d[1];

	AudioClip music;

	public void run()
	{
		long tm = System.currentTimeMillis();
		Graphics g = getGraphics();

		while (killme != null)
		{
			Dimension d = size();

			if (offGraphics == null || d.width != offDimension.width
					|| d.height != offDimension.height)
			{
				offDimension = d;
				offImage = createImage(d.width, d.height);
				offGraphics = offImage.getGraphics();

				// prepare double buffering
				Font font = new Font("Arial", Font.BOLD, 15);
				offGraphics.setFont(font);

			}

			//****** Logo-animation ***************************************************************+
			if (partnr == -1)
			{
				Logo();

				offGraphics.setColor(c);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** Logo-screen ***************************************************************+
			if (partnr == 0)
			{
				Szipper();
				offGraphics.drawImage(Img2, 0, 0, this);
			}

			//****** intro-animation ***************************************************************+
			if (partnr == 1)
			{
				Intro();

				offGraphics.setColor(c);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** white fade ***********************************************************************+
			if (partnr == 90 || partnr == 91 || partnr == 92 || partnr == 93)
				Interpol1();

			//****** Spores ***************************************************************************+
			if (partnr == 98)
			{
				offGraphics.drawImage(Img1, 0, 0, this);
				Spores();

				offGraphics.setColor(Color.white);
				if (cnt > 15 && cnt < 45)
				{
					Font font = new Font("Arial", Font.BOLD, 25);

					offGraphics.setFont(font);
					offGraphics.drawString("Somewhere", 10, 40);
				}

				if (cnt > 25 && cnt < 55)
				{
					Font font = new Font("Arial", Font.BOLD, 20);
					offGraphics.setFont(font);
					offGraphics.drawString("in the World a 1000", 10, 70);
					offGraphics.drawString("years from now", 10, 100);

				}
			}

			//***** Old walking Mill with baby *********************************************************
			if (partnr == 2)
			{
				Wmillpart();
				offGraphics.drawImage(bImg9, 0, 0, this);
			}
			//******* Nausicaa overfly water **********************************************************+
			if (partnr == 3)
			{
				Nflypart();
				offGraphics.drawImage(Img1, 0, -sypos[0], this);

				if (sypos[0] > 0)
				{
					sypos[0] -= 4;
				}
			}

			//****** Small Jump path to Hill
			if (partnr == 4)
			{
				SJumppart();

				offGraphics.setColor(backcolor);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//***** Small Head
			if (partnr == 5)
			{
				SHeadpart();

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//****** Nausicaa meets small jump
			if (partnr == 6)
			{
				if (cnt < 41)
				{
					NTetopart();
				}

				if (cnt <= 12)
				{
					offGraphics.drawImage(bImg7, -sypos[0], 0, this);
				}
				else
				{
					offGraphics.drawImage(bImg8, 0, 0, this);
				}

				if (cnt <= 12)
				{
					sypos[0] += sypos[1];
					sypos[1]++;
				}

				// init next prog
				if (cnt == 41)
				{
					red = new int[48000];
					blue = new int[48000];
					Img1 = getImage(getCodeBase(), "data/inter1.jpg");

					grab = new PixelGrabber(Img1, 0, 0, 240, 200, red, 0, 240);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					LoadCloudData();

					nhair1.srcX = 0;
					nhair1.srcY = -20;
					nhair1.srcZ = -380;

					nhair1.localX = 0;
					nhair1.srcY = -20;
					nhair1.localZ = -380;

					nhair2.srcX = 0;
					nhair2.srcY = 0;
					nhair2.srcZ = -360;

					nhair3.srcX = 0;
					nhair3.srcY = -20;
					nhair3.srcZ = -360;

					for (int i = 4; i < 10; i++)
					{ //Mouth opens
						san[i].AroundpRotate(-10, 0, -35, shead, sincos);
					}

					nhair1.AroundpRotate(-10, 0, -35, shead, sincos);
					nhair2.AroundpRotate(-10, 0, -35, shead, sincos);
					nhair3.AroundpRotate(-10, 0, -35, shead, sincos);

					nhair1.x3d = nhair1.localX;
					nhair1.y3d = nhair1.localY;
					nhair1.z3d = nhair1.localZ;

					nhair2.x3d = nhair2.localX;
					nhair2.y3d = nhair2.localY;
					nhair2.z3d = nhair2.localZ;

					nhair3.x3d = nhair3.localX;
					nhair3.y3d = nhair3.localY;
					nhair3.z3d = nhair3.localZ;

					for (int i = 11; i < 16; i++)
					{ //Mouth opens
						san[i].AroundpRotate(-10, 0, -35, shead, sincos);
					}

					for (int i = 4; i < 10; i++)
					{
						for (int i1 = 0; i1 < san[i].numPoints; i1++)
						{
							san[i].point[i1].srcX = san[i].point[i1].localX;
							san[i].point[i1].srcY = san[i].point[i1].localY;
							san[i].point[i1].srcZ = san[i].point[i1].localZ;
						}

						san[i].ResetTurn2();
					}

					for (int i = 0; i < san[12].numPoints; i++)
					{//making wrinkles on front of face
						xs[i] = (int)(Math.random() * 3);
					}

					for (int i = 11; i < 16; i++)
					{
						for (int i1 = 0; i1 < san[i].numPoints; i1++)
						{
							san[i].point[i1].srcX = san[i].point[i1].localX;
							san[i].point[i1].srcY = san[i].point[i1].localY;
							san[i].point[i1].srcZ = san[i].point[i1].localZ;

						}

						san[i].ResetTurn2();
					}

					for (int i = 0; i < snops; i++)
					{
						san[i].translate(0, -400, -4500);
						san[i].localRotate(0, -15, 0, sincos);
					}

					cnt = 0;
					partnr = 90;

					Img2 = getImage(getCodeBase(), "data/inter2.jpg");

					grab = new PixelGrabber(Img2, 0, 0, 240, 200, blue, 0,
							240);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					pix = new int[48000];

					source = new MemoryImageSource(240, 200, pix, 0, 240);
					Img = createImage(source);
				}

				cnt++;
			}

			//******* Old Lady only Head
			if (partnr == 7)
			{
				if (cnt < 35)
				{
					Nwalkpart();
				}

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);

				if (cnt == 35)
				{
					GrabPic();
				}

				if (cnt == 36)
				{
					CoalPic();
				}

				if (cnt == 41)
				{
					LoadALast();

					yturn = 0;
					cnt = 0;
					partnr = 8;

					int col[] = new int[87040];

					for (int i = 0; i < 256; i++)
					{
						for (int i2 = 0; i2 < 340; i2++)
						{
							int i1 = ((tex[i2 % 256 + (i << 8)] + tex[(i2 + 128) % 256
									+ (i << 8)] + tex[(i2 + 64) % 256
									+ (((i + 96) % 256) << 8)]) / 3);
							int i3 = i1 + 128;

							if (i3 > 255)
							{
								i3 = 255;
							}

							col[i2 + i * 340] = 0xff000000 + (i1 << 16)
									+ (i3 << 8) + 0xff;
						}
					}

					source = new MemoryImageSource(340, 256, col, 0, 340);
					Img1 = createImage(source);

					tex = new int[23424];
					Img2 = getImage(getCodeBase(), "data/end.gif");
					grab = new PixelGrabber(Img2, 0, 0, 384, 61, tex, 0, 384);

					try
					{
						grab.grabPixels();
					}
					catch (InterruptedException e)
					{
					}

					source = new MemoryImageSource(200, 167, pix, 0, 200);
					Img = createImage(source);
				}

				if (cnt >= 37)
				{
					cnt++;
				}
			}

			//***** Old Lady flying over water
			if (partnr == 8)
			{
				AFlypart();
				offGraphics.drawImage(Img1, -sypos[0], -sypos[1], this);

				if (cnt < 430)
				{
					sypos[0] += 2;
					sypos[1] += 1;
				}
			}

			if (partnr == 9)
			{
				SanheadPart();

				if (yturn > 1)
				{
					offGraphics.setColor(Color.black);
					offGraphics.fillRect(0, 0, 240, 200);
				}
			}

			//***** Princess on machine
			if (partnr == 10)
			{
				Wriderpart1();
				offGraphics.drawImage(Img1, 0, 0, this);
			}

			//***** Princess on Sofuba
			if (partnr == 11)
			{
				Wriderpart2();
				offGraphics.drawImage(bImg10, 0, 0, this);
				offGraphics.drawImage(Img3, sxpos[0], 0, this);
				offGraphics.drawImage(Img4, -sxpos[1], 0, this);

				sxpos[0]++;
				sxpos[1]++;
			}

			//***** Princess on Bird
			if (partnr == 12)
			{
				Wriderpart3();

				offGraphics.drawImage(Img2, sxpos[0], sxpos[1], this);
				sxpos[0] += 4;
				sxpos[1] -= 2;
			}

			//***** Flying City
			if (partnr == 13)
			{
				Wriderpart4();
				offGraphics.drawImage(Img2, 0, 0, this);
				offGraphics.drawImage(clouds, sxpos[0], 0, this);
				sxpos[0]++;
			}

			//***** Nausicaa flies to village
			if (partnr == 14)
			{
				if (cnt < 13)
				{
					Wriderpart5();
				}

				offGraphics.drawImage(bImg1, sxpos[0], sxpos[1], this);

				if (cnt < 13)
				{
					sxpos[0] += 20;
					sxpos[1] -= 7;
				}

				if (cnt == 13)
				{
					partnr = 15;
					cnt = 0;

					sxpos[0] = -544;
					sxpos[1] = 24;

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].localRotate(30, 0, 0, sincos);
						nausicaa[i].translate(510, 435, 0);
					}

					for (int i = 0; i < ocnt; i++)
					{
						object1[i].translate(500, 450, 0);
					}
				}
			}

			//***** Nausicaa flies to village
			if (partnr == 15)
			{
				Wriderpart6();
				offGraphics.drawImage(bImg2, sxpos[0], 0, this);
				sxpos[0] += sxpos[1];

				if (cnt > 15 && sxpos[1] > 0)
				{
					sxpos[1] -= 2;
				}
			}

			//***** Head of Nausicaa
			if (partnr == 16)
			{
				Wriderpart7();
				offGraphics.drawImage(bImg3, 0, 0, this);

				if (cnt == 18)
				{
					partnr = 17;
					cnt = 0;
					sxpos[2] = 13;
					sxpos[0] = 0;
					sxpos[1] = 0;
					sxpos[3] = 0;
					sxpos[4] = 0;

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].localRotate(0, -70, 0, sincos);
						nausicaa[i].translate(-450, 425, 3000);
					}

					for (int i = 0; i < ocnt; i++)
					{
						object1[i].localRotate(0, -70, 0, sincos);
						object1[i].translate(-450, 425, 3000);
					}
				}
			}

			//****** Village flying with Nausicaa
			if (partnr == 17)
			{
				if (cnt < 48)
				{
					Wriderpart8();
				}

				if (cnt < 16)
				{
					sxpos[0] -= 7;
					sxpos[1] -= 4;

					sxpos[3] -= 2;
					sxpos[4] -= 1;
				}

				if (cnt > 15 && cnt < 19)
				{
					sxpos[0] -= 3;
					sxpos[1] -= 1;
				}

				offGraphics.setColor(backcolor2);
				offGraphics.fillRect(0, 0, 240, 200);

				offGraphics.drawImage(layer4, sxpos[4], 0, this);
				offGraphics.drawImage(layer3, sxpos[3], 0, this);
				offGraphics.drawImage(layer2, sxpos[1], 0, this);
				offGraphics.drawImage(layer1, sxpos[0], 0, this);
			}

			//****** Ohrmu gliding
			if (partnr == 18)
			{
				if (cnt < 12)
				{
					Ohrmupart1();
				}

				if (cnt == 12)
				{
					cnt = 0;
					partnr = 19;

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(-36, -240, 0);
						point3d po = new point3d(0, 0, 0);
						ohrmu[i].AroundpRotate(0, 60, 0, po, sincos);
						ohrmu[i].localRotate(0, -180, 0, sincos);
						ohrmu[i].translate(70, 370, -1000);
						ohrmu[i].localRotate(0, -90, 0, sincos);
						ohrmu[i].translate(0, -450, -750);
					}

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].translate(100, -350, -1500);
						nausicaa[i].localRotate(0, 170, 0, sincos);
					}
				}

				offGraphics.drawImage(bImg4, 0, 0, this);
			}

			//Ohrmu tangle epic
			if (partnr == 19)
			{
				Ohrmupart2();

				if (cnt == 38)
				{
					partnr = 20;
					cnt = 0;
					point3d po = new point3d(0, 0, 0);

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(0, 100, 0);
						ohrmu[i].AroundpRotate(0, 20, 0, po, sincos);
						ohrmu[i].localRotate(0, 0, 0, sincos);
					}

					for (int i = 0; i < 16; i++)
					{
						sx[i] = 100;
						sy[i] = 198 - i * 2;
					}

					for (int i = 16; i < 32; i++)
					{
						sx[i] = 120;
						sy[i] = 202 - (i - 16) * 3;
					}

					for (int i = 32; i < 48; i++)
					{
						sx[i] = 140;
						sy[i] = 200 - (i - 32) * 3;
					}

					for (int i = 48; i < 64; i++)
					{
						sx[i] = 130;
						sy[i] = 196 - (i - 48) * 3;
					}

					for (int i = 64; i < 80; i++)
					{
						sx[i] = 110;
						sy[i] = 198 - (i - 64) * 3;
					}

					for (int i = 80; i < 96; i++)
					{
						sx[i] = 125;
						sy[i] = 201 - (i - 80) * 3;
					}

					for (int i = 96; i < 112; i++)
					{
						sx[i] = 135;
						sy[i] = 204 - (i - 96) * 3;
					}

					for (int i = 112; i < 128; i++)
					{
						sx[i] = 115;
						sy[i] = 200 - (i - 112) * 3;
					}

					for (int i = 128; i < 144; i++)
					{
						sx[i] = 105;
						sy[i] = 198 - (i - 128) * 3;
					}

					for (int i = 144; i < 160; i++)
					{
						sx[i] = 145;
						sy[i] = 199 - (i - 144) * 3;
					}

					for (int i = 160; i < 176; i++)
					{
						sx[i] = 95;
						sy[i] = 197 - (i - 160) * 3;
					}

					for (int i = 176; i < 192; i++)
					{
						sx[i] = 150;
						sy[i] = 203 - (i - 176) * 3;
					}
				}

				if (cnt < 22)
				{
					offGraphics.drawImage(bImg5, 0, 0, this);
				}
				else
				{
					offGraphics.drawImage(bImg6, 0, 0, this);
				}
			}

			//TAZO-forest battel
			if (partnr == 20)
			{
				Ohrmupart3();

				if (cnt == 60)
				{
					partnr = 21;
					cnt = 0;
					point3d po = new point3d(0, 0, 0);

					for (int i = 0; i < omcnt; i++)
					{
						ohrmu[i].translate(-400, -50, 250);
						ohrmu[i].AroundpRotate(0, -20, 0, po, sincos);
						ohrmu[i].localRotate(0, -120, 0, sincos);
					}

					for (int i = 20; i < 23; i++)
					{
						nausicaa[i].AroundpRotate(20, 0, 0, narm, sincos);//left
					}

					for (int i = 14; i < 17; i++)
					{
						nausicaa[i].AroundpRotate(20, 0, 0, narmr, sincos);
					}

					for (int i = 0; i < nnops; i++)
					{
						nausicaa[i].translate(100, 175, 500);
						nausicaa[i].localRotate(0, 240, 0, sincos);
					}

					for (int i = 0; i < 16; i++)
					{
						sx[i] = 62 + i * 2;
						sy[i] = 165 - i * 1.5f;
					}

					for (int i = 16; i < 32; i++)
					{
						sx[i] = 60 + (i - 16) * 2;
						sy[i] = 163 - (i - 16) * 1.5f;
					}

					for (int i = 32; i < 48; i++)
					{
						sx[i] = 66 + (i - 32) * 2;
						sy[i] = 165 - (i - 32) * 1.5f;
					}

					for (int i = 48; i < 64; i++)
					{
						sx[i] = 63 + (i - 48) * 2;
						sy[i] = 162 - (i - 48) * 1.5f;
					}

					for (int i = 64; i < 80; i++)
					{
						sx[i] = 62 + (i - 64) * 2;
						sy[i] = 161 - (i - 64) * 1.5f;
					}

					for (int i = 80; i < 96; i++)
					{
						sx[i] = 65 + (i - 80) * 2;
						sy[i] = 163 - (i - 80) * 1.5f;
					}

					for (int i = 96; i < 112; i++)
					{
						sx[i] = 58 + (i - 96) * 2;
						sy[i] = 162 - (i - 96) * 1.5f;
					}

					for (int i = 112; i < 128; i++)
					{
						sx[i] = 62 + (i - 112) * 2;
						sy[i] = 167 - (i - 112) * 1.5f;
					}

					for (int i = 128; i < 144; i++)
					{
						sx[i] = 60 + (i - 128) * 2;
						sy[i] = 164 - (i - 128) * 1.5f;
					}

					for (int i = 144; i < 160; i++)
					{
						sx[i] = 59 + (i - 144) * 2;
						sy[i] = 163 - (i - 144) * 1.5f;
					}

					for (int i = 160; i < 176; i++)
					{
						sx[i] = 61 + (i - 160) * 2;
						sy[i] = 160 - (i - 160) * 1.5f;
					}

					for (int i = 176; i < 192; i++)
					{
						sx[i] = 57 - (i - 176) * 2;
						sy[i] = 169 - (i - 176) * 1.5f;
					}
				}

				offGraphics.setColor(backcolor3);
				offGraphics.fillRect(0, 0, 240, 200);
			}

			//**** Ohrmu winds force, in air
			if (partnr == 21)
			{
				Ohrmupart4();
				offGraphics.drawImage(bImg11, 0, 0, this);
			}

			//Ending scene: sunset
			if (partnr == 99)
			{
				EndScene();

				offGraphics.setColor(Color.black);
				offGraphics.fillRect(0, 0, 240, 200);

				offGraphics.drawImage(Img2, sxpos[0], 78, this);

				offGraphics.setColor(Color.white);
				EndText();

				if (cnt % 4 == 0 && cnt < 200)
				{
					sxpos[0]++;
				}

				if (cnt % 8 == 0 && cnt > 200 && cnt < 400)
				{
					sxpos[0]++;
				}
			}

			timer = (timer + 1) % 20000;

			if (partnr == -1 || partnr == 1 || partnr == 90 || partnr == 91 || partnr == 92 || partnr == 93)
			{
				offGraphics.drawImage(Img, 0, 0, 240, 200, Color.black, this);
			}
			else
			{
				offGraphics.drawImage(Img, 0, 0, 240, 200, null, this);
			}

			g.drawImage(offImage, 0, 0, this);

			getAppletContext().showStatus("Legends");

			frameNumber++;
			Img.flush();

			// Delay depending on how far we are behind.
			try
			{
				tm += delay;
				Thread.sleep(Math.max(0, tm - System.currentTimeMillis()));
			}
			catch (InterruptedException e)
			{
				break;
			}
		}
	}

	public void stop()
	{
		music.stop();
		killme = null;
	}
}
