/**
 * Rotates the first numOby objects by the same angles using one shared SinCos.
 */
class world3d
{

obj3d objects[];
int numOby;
SinCos sincos = new SinCos();


public world3d() 
	{
	}

public void rotate(int xAngle, int yAngle, int zAngle)
         {
	 for (int i = 0; i < numOby; i++) objects[i].localRotate(xAngle, yAngle, zAngle, sincos);
	 }

}
