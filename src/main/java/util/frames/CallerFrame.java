/*
 * Interface whose one method returns another CallerFrame, allowing frames to be chained.
 */
package util.frames;

public interface CallerFrame
{
    CallerFrame getCallerFrame();
}
