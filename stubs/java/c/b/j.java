// Stand-in for the share SDK's callback manager type: plain.
package c.b;

public interface j {
}
