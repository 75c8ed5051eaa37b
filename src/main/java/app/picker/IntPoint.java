/*
 * Mutable pair of int coordinates that the constructor sets.
 */
package app.picker;

public class IntPoint{
    public int xCoord,yCoord;     
    public IntPoint(int x, int y) {
    this.xCoord = x;
    this.yCoord = y;
  }
}
