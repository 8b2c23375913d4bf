import java.applet.Applet;

public class Legends extends Applet implements Runnable {
    
    int picxsize, picysize;
    int pix1[];
    int red[];

    public void line2(  int x0,  int y0, int x1,  int y1, int color)
	{
        int curpixel;
        int x, y, dx, dy, s1, s2, d;
		dx = x1 - x0;
		dy = y1 - y0;
		if(dx <0) dx = -dx;
		if(dy < 0) dy = -dy;
		if(dx > dy)
			d=2*dy - dx;

		else
			d=2*dx - dy;
		x=x0;
		y=y0;
		if(dx > dy)
			s1 = 2 * dy;
		else
			s1=2 * dx;
		s2= 2 * (dy - dx);
		if(dx >= dy)
		{
			if(x0 < x1)
			{
				while(x < x1)
				{
					if(d <= 0)
					{
						d += s1;
						x += 1;
					}
					else
					{
						d += s2;
						x += 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}
					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y + 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;

				}
			}
			if(x0 > x1)
			{
				while(x > x1)
				{
					if(d <= 0)
					{
						d += s1;
						x -= 1;
					}
					else
					{
						d += s2;
						x -= 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
		if(dy > dx)
		{
			if(y < y1)
			{
				while(y < y1)
				{
					if(d <= 0)
					{
						d += s1;
						y += 1;
					}
					else
					{
						d -= s2;
						y += 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
			if(y > y1)
			{
				while(y > y1)
				{
					if(d <= 0)
					{
						d += s1;
						y -= 1;
					}
					else
					{
						d -= s2;
						y -= 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        red[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  red[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          red[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  red[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  red[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
    }
    // almost the same but with pix1 instead of red
    public void line3(  int x0,  int y0, int x1,  int y1, int color)
    {
        int curpixel;
        int x, y, dx, dy, s1, s2, d;
		dx = x1 - x0;
		dy = y1 - y0;
		if(dx <0) dx = -dx;
		if(dy < 0) dy = -dy;
		if(dx > dy)
			d=2*dy - dx;

		else
			d=2*dx - dy;
		x=x0;
		y=y0;
		if(dx > dy)
			s1 = 2 * dy;
		else
			s1=2 * dx;
		s2= 2 * (dy - dx);
		if(dx >= dy)
		{
			if(x0 < x1)
			{
				while(x < x1)
				{
					if(d <= 0)
					{
						d += s1;
						x += 1;
					}
					else
					{
						d += s2;
						x += 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}
					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y + 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;

				}
			}
			if(x0 > x1)
			{
				while(x > x1)
				{
					if(d <= 0)
					{
						d += s1;
						x -= 1;
					}
					else
					{
						d += s2;
						x -= 1;
						if(y0 < y1)
							y += 1;
						else
							y -= 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					pix1[curpixel = y * picxsize + x + 1] = color;
				  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y +1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

					if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
		if(dy > dx)
		{
			if(y < y1)
			{
				while(y < y1)
				{
					if(d <= 0)
					{
						d += s1;
						y += 1;
					}
					else
					{
						d -= s2;
						y += 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				          pix1[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
			if(y > y1)
			{
				while(y > y1)
				{
					if(d <= 0)
					{
						d += s1;
						y -= 1;
					}
					else
					{
						d -= s2;
						y -= 1;
						if(x0 > x1)
							x -= 1;
						else
							x += 1;
					}

					if (x >= 0 && x < picxsize && y >= 0 && y < picysize)
				        pix1[curpixel = y * picxsize + x] = color;
					if (x + 1 >= 0 && x + 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x + 1] = color;
					  // this loop is, what I assume, so thick
					if (x - 1 >= 0 && x - 1 < picxsize && y >= 0 && y < picysize)
					  pix1[curpixel = y * picxsize + x - 1] = color;
					if (x >= 0 && x < picxsize && y + 1 >= 0 && y + 1 < picysize)
				        pix1[curpixel = (y +1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y + 1 >= 0&& y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y + 1 >= 0 && y + 1 < picysize)
					  pix1[curpixel = (y + 1) * picxsize + x - 1] = color;

				    	if (x >= 0 && x < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x] = color;
				    	if (x + 1 >= 0 && x + 1 < picxsize && y - 1 >= 0&& y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x + 1] = color;
    					if (x - 1 >= 0 && x - 1 < picxsize && y - 1 >= 0 && y - 1 < picysize)
					  pix1[curpixel = (y - 1) * picxsize + x - 1] = color;
				}
			}
		}
    }
    
}
