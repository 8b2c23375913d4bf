import java.applet.Applet;

public class Legends extends Applet implements Runnable {
	int x;
	
	int[] pix;
	int[] zbuffer;
	int[] tex;

	int picxsize;
	int picysize;

	PL[] poly_hullxs = new PL[4000];
	PL[] poly_hullxe = new PL[4000];


	public void Circle(int cx,int cy, int radius, int r, int g, int b)
	{
	int dO = 0;
	int dTp = radius;

	if ((cx + dO > 0) && (cx + dO < picxsize) && (cy + dTp > 0) && (cy + dTp < picysize)) pix[cx + dO + (cy + dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dO > 0) && (cx - dO < picxsize) && (cy + dTp > 0) && (cy + dTp < picysize)) pix[cx - dO + (cy + dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dO > 0) && (cx + dO < picxsize) && (cy - dTp > 0) && (cy - dTp < picysize)) pix[cx + dO + (cy - dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dO > 0) && (cx - dO < picxsize) && (cy - dTp > 0) && (cy - dTp < picysize)) pix[cx - dO + (cy - dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dTp > 0) && (cx + dTp < picxsize) && (cy + dO > 0) && (cy + dO < picysize)) pix[cx + dTp + (cy + dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dTp > 0) && (cx - dTp < picxsize) && (cy + dO > 0) && (cy + dO < picysize)) pix[cx - dTp + (cy + dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dTp > 0) && (cx + dTp < picxsize) && (cy - dO > 0) && (cy - dO < picysize)) pix[cx + dTp + (cy - dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dTp > 0) && (cx - dTp < picxsize) && (cy - dO > 0) && (cy - dO < picysize)) pix[cx - dTp + (cy - dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;

	int d = 1 - radius;
	while(dO < dTp)
	{
	if (d < 0) dO++;
	else { dO++; dTp--; }

	if (d < 0) d = d + 2 * dO + 1;
	else d = d + 2 * (dO - dTp) + 1;

	if ((cx + dO > 0) && (cx + dO < picxsize) && (cy + dTp > 0) && (cy + dTp < picysize)) pix[cx + dO + (cy + dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dO > 0) && (cx - dO < picxsize) && (cy + dTp > 0) && (cy + dTp < picysize)) pix[cx - dO + (cy + dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dO > 0) && (cx + dO < picxsize) && (cy - dTp > 0) && (cy - dTp < picysize)) pix[cx + dO + (cy - dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dO > 0) && (cx - dO < picxsize) && (cy - dTp > 0) && (cy - dTp < picysize)) pix[cx - dO + (cy - dTp) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dTp > 0) && (cx + dTp < picxsize) && (cy + dO > 0) && (cy + dO < picysize)) pix[cx + dTp + (cy + dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dTp > 0) && (cx - dTp < picxsize) && (cy + dO > 0) && (cy + dO < picysize)) pix[cx - dTp + (cy + dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx + dTp > 0) && (cx + dTp < picxsize) && (cy - dO > 0) && (cy - dO < picysize)) pix[cx + dTp + (cy - dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;
	if ((cx - dTp > 0) && (cx - dTp < picxsize) && (cy - dO > 0) && (cy - dO < picysize)) pix[cx - dTp + (cy - dO) * picxsize] = 0xFF000000 + (r << 16) + (g << 8) + b;

	}

	}


	void texpoly3(POLY3_2 poly,int u1,int v1,int w1,int u2,int v2,int w2,int u3,int v3,int w3,int alt)
	{
	int[] h = new int[3]; 
	int flags = 0;
	int temp;

	h[2] = 2;

	if(poly.y[0] < poly.y[1])
	{
	h[0] = 0; h[1] = 1;
	}
	else
	{
	h[0] = 1; h[1] = 0;
	}

	if(poly.y[h[1]] > poly.y[h[2]])
	{
	temp = h[2]; h[2] = h[1]; h[1] = temp;
	}

	if(poly.y[h[0]] > poly.y[h[1]])
	{
	temp = h[0]; h[0] = h[1]; h[1] = temp;
	}

	int top = poly.y[h[0]];
	int bottom = poly.y[h[2]];

	int high_tilt = ( (poly.x[h[1]] - poly.x[h[0]]) << 16) / (poly.y[h[1]] - poly.y[h[0]] + 1);
	int long_tilt = ( (poly.x[h[2]] - poly.x[h[0]]) << 16) / (poly.y[h[2]] - poly.y[h[0]] + 1);

	// each bit of flags tells whether the matching edge goes to the end hull instead of the start hull
	switch( (h[0] * 3) + h[2] )
	{
	case 1:
	flags = 6;
	break;
	case 2:
	flags = 3;
	break;
	case 3:
	flags = 6;
	break;
	case 5:
	flags = 5;
	break;
	case 6:
	flags = 3;
	break;
	case 7:
	flags = 5;
	break;
	}

	if(long_tilt > high_tilt)
	{
	flags ^= 255;
	}

	int delta_x = poly.x[1] - poly.x[0];
	int delta_y = Math.abs(poly.y[1] - poly.y[0]);

	if( (flags & 1) == 0)
	{
	int yy = poly.y[0];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[0];
	int xa1 = u1 << 8; int ya1 = v1 << 8; int za1 = w1 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[1] > poly.y[0]) step = 1; else step = -1;
	int xa = poly.x[0] << 8;
	int dudy = ((u2 - u1) << 8) / delta_y;
	int dvdy = ((v2 - v1) << 8) / delta_y;
	int dzdy = ((w2 - w1) << 8) / delta_y;

	while (yy != poly.y[1])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[0];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[0];
	int xa1 = u1 << 8; int ya1 = v1 << 8; int za1 = w1 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[1] > poly.y[0]) step = 1; else step = -1;
	int xa = poly.x[0] << 8;
	int dudy = ((u2 - u1) << 8) / delta_y;
	int dvdy = ((v2 - v1) << 8) / delta_y;
	int dzdy = ((w2 - w1) << 8) / delta_y;

	while (yy != poly.y[1])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	delta_x = poly.x[2] - poly.x[1];
	delta_y = Math.abs(poly.y[2] - poly.y[1]);

	if( (flags & 2) == 0)
	{
	int yy = poly.y[1];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[1];
	int xa1 = u2 << 8; int ya1 = v2 << 8; int za1 = w2 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[2] > poly.y[1]) step = 1; else step = -1;
	int xa = poly.x[1] << 8;
	int dudy = ((u3 - u2) << 8) / delta_y;
	int dvdy = ((v3 - v2) << 8) / delta_y;
	int dzdy = ((w3 - w2) << 8) / delta_y;

	while (yy != poly.y[2])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[1];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[1];
	int xa1 = u2 << 8; int ya1 = v2 << 8; int za1 = w2 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[2] > poly.y[1]) step = 1; else step = -1;
	int xa = poly.x[1] << 8;
	int dudy = ((u3 - u2) << 8) / delta_y;
	int dvdy = ((v3 - v2) << 8) / delta_y;
	int dzdy = ((w3 - w2) << 8) / delta_y;

	while (yy != poly.y[2])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	delta_x = poly.x[0] - poly.x[2];
	delta_y = Math.abs(poly.y[0] - poly.y[2]);

	if( (flags & 4) == 0)
	{
	int yy = poly.y[2];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = poly.x[2];
	int xa1 = u3 << 8; int ya1 = v3 << 8; int za1 = w3 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[0] > poly.y[2]) step = 1; else step = -1;
	int xa = poly.x[2] << 8;
	int dudy = ((u1 - u3) << 8) / delta_y;
	int dvdy = ((v1 - v3) << 8) / delta_y;
	int dzdy = ((w1 - w3) << 8) / delta_y;

	while (yy != poly.y[0])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxs[yy+200].mapz = za1;
	}
	}
	}
	else
	{
	int yy = poly.y[2];
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = poly.x[2];
	int xa1 = u3 << 8; int ya1 = v3 << 8; int za1 = w3 << 8;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	if (delta_y > 0)
	{
	int dxdya = (delta_x << 8) / delta_y;
	int step;
	if (poly.y[0] > poly.y[2]) step = 1; else step = -1;
	int xa = poly.x[2] << 8;
	int dudy = ((u1 - u3) << 8) / delta_y;
	int dvdy = ((v1 - v3) << 8) / delta_y;
	int dzdy = ((w1 - w3) << 8) / delta_y;

	while (yy != poly.y[0])
	{
	yy += step;
	xa += dxdya;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].x = xa >> 8;
	xa1 += dudy; ya1 += dvdy; za1 += dzdy;
	if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapx = xa1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapy = ya1; if (yy+200 > 0 && yy+200 < picysize+200) poly_hullxe[yy+200].mapz = za1;
	}
	}
	}

	for(int y = top; y <= bottom; y++)
	{
	if (y > 0 && y < picysize + 100)
	{
	int yhi = y*picxsize;
	u1 = poly_hullxs[y+200].mapx + 127 << 8;
	v1 = poly_hullxs[y+200].mapy + 127 << 8; 
	w1 = poly_hullxs[y+200].mapz + 127 << 8;
	int len = poly_hullxe[y+200].x - poly_hullxs[y+200].x;
	if(len > 0)
	{
	u2 = (poly_hullxe[y+200].mapx - poly_hullxs[y+200].mapx << 8) / len;
	v2 = (poly_hullxe[y+200].mapy - poly_hullxs[y+200].mapy << 8) / len;
	w2 = (poly_hullxe[y+200].mapz - poly_hullxs[y+200].mapz << 8) / len;
	}
	else
	{
	u2 = 0;
	v2 = 0;
	w2 = 0;
	}
	for(int i = poly_hullxs[y+200].x; i <= poly_hullxe[y+200].x ; i++)
	{
	if ((i > 0) && (i < picxsize) && (y > 0) && (y < picysize) && (w1>>16 < zbuffer[i+yhi]))
	{int s = tex[(u1 >> 16) + ((v1 >> 16) << 8)] - ((Math.abs(i - alt) + Math.abs(y - 32)) * (Math.abs(i - 99) + Math.abs(y - 32)) >> 4);
	if (s < 0) s = 0;
	int s1 = 128 + s;
	if (s1 > 255) s1 = 255;
	pix[i+yhi] = 0xFF000000 + (s << 16) + (s1 << 8) + 255;
	zbuffer[i+yhi] = w1 >> 16;}
	u1 += u2;
	v1 += v2;
	w1 += w2;
	}}}
	}

}
