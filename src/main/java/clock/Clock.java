/*
 * A class with no members, passed to RuntimeWorker as its clock.
 */
package clock;

public class Clock {
}
