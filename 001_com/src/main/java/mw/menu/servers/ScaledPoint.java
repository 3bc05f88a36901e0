/*
 * Immutable coordinate pair that ScaledRenderer returns for a scaled size or position.
 */
package mw.menu.servers;

public class ScaledPoint {
    public final double x;
    public final double y;

    public ScaledPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
