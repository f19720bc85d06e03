/*
 * Builds one shell command line. It sets the global git identity, turns on SSL verification and
 * the credential cache, and hands the credentials in the formatted URL to git credential approve.
 * It then points origin at the URL without credentials, widens the fetch refspec and fetches all
 * remotes. The steps are joined with &&, so a failing step stops all later ones.
 */
package io.github.jallerix.engine.mojos.artifact.instructions;

import io.github.jallerix.engine.core.contract.Instruction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class GitInitConfigInstruction implements Instruction {

    private static final String CMD = "git config --global user.email \"build.agent@ci.example\" " +
            "&& git config --global user.name \"Jenkins Automated Agent\" " +
            "&& git config http.sslVerify true " +
            "&& git config credential.helper cache " +
            "&& echo \"%s\" | git credential approve " +
            "&& git remote set-url origin \"%s\" " +
            "&& git config remote.origin.fetch '+refs/heads/*:refs/remotes/origin/*' " +
            "&& git fetch --all";

    private String username;
    private String password;
    /**
     * Format template that takes two %s values: the username first, then the encoded password.
     */
    private String gitUrlTemplate;

    @Override
    public String getCmd() {
        String gitUrl = null;
        try {
            // The password is URL-encoded so characters such as @ or / do not break the URL; p@ss
            // becomes p%40ss.
            gitUrl = String.format(
                    this.gitUrlTemplate,
                    this.username,
                    URLEncoder.encode(this.password, StandardCharsets.UTF_8.toString())
            );
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Couldn't encode password prior pushing to git");
        }
        // The credentials go to the in-memory credential cache, the remote URL is kept without them
        String remoteUrl = gitUrl.replaceFirst("//[^/@:]*:[^/@]*@", "//");
        // If nothing was stripped, the URL held no credentials and approve gets an empty line
        // instead of url=....
        return String.format(CMD, remoteUrl.equals(gitUrl) ? "" : "url=" + gitUrl, remoteUrl);
    }
}
