/*
 * Stand-in for the ffmpeg wrapper library's run callback (shrunken name a.a.a.d), which can't be
 * had here; h, beside it, calls it.
 */
package a.a.a;

public interface d {
    // The run has started.
    void a();

    // ffmpeg ended with status 0; its whole output.
    void a(String message);

    // One line that ffmpeg printed.
    void b(String message);

    // ffmpeg failed; its whole output.
    void c(String message);

    // Last, whatever the outcome.
    void b();
}
