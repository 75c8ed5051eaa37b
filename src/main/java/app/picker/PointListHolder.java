/*
 * Holds one static list of IntPoint values that is shared across the process and starts out null.
 */
package app.picker;

import java.util.ArrayList;

public class PointListHolder {
    public static ArrayList<IntPoint>  points;
}
