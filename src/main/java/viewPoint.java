/**
 * Keeps a fixed array of lights; setLight replaces one and calls calcLength.
 */
class viewPoint
{
point3d lights[];

public viewPoint(int n)
	{
	lights = new point3d[n];
	for (int i = 0; i < n; i++) lights[i] = new point3d(0, 0, 0);
	}

public void setLight(int i, int x, int y, int z)
	{
	lights[i] = new point3d(x, y, z);
	lights[i].calcLength();
	}

}
