/*
 * Holds one shared ResumeToken instance created with the label "RESUME_TOKEN".
 */
package unnamed;

public final class ResumeTokenHolder {
   public static final ResumeToken resumeToken = new ResumeToken("RESUME_TOKEN");
}
