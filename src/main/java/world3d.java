class world3d
{

obj3d objects[];
int numOby;


public world3d() 
	{
	}

public void rotate(int xAngle, int yAngle, int zAngle)
         {
	 }

}
