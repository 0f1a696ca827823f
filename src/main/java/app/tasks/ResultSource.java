package app.tasks;

/** Where the answer to a remote call is delivered. */
public class ResultSource {
}
