// fixed-point sine and cosine by whole degrees, scaled by 1 << 14
class SinCos
{
int sin[] = new int[360];
int cos[] = new int[360];

public SinCos()
	{
	for (int a = 0; a < 360; a++)
		{
		sin[a] = (int) Math.round(Math.sin(Math.PI * a / 180) * 16384);
		cos[a] = (int) Math.round(Math.cos(Math.PI * a / 180) * 16384);
		}
	}

}
