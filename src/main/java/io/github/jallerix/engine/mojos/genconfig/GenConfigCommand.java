/*
 * Wraps a file generator as a command whose execution regenerates that generator's output file
 * from its template.
 */
package io.github.jallerix.engine.mojos.genconfig;

import io.github.jallerix.engine.core.contract.Command;
import io.github.jallerix.engine.mojos.genconfig.sources.FileGenerator;

public class GenConfigCommand implements Command {

  private FileGenerator appConfigFile;

  @Override
  public void execute() throws Exception {
    // Any read or write failure propagates to the caller.
    appConfigFile.generate();
  }

  @Override
  public void rollback() throws Exception {

  }

  public GenConfigCommand(FileGenerator appConfigFile) {
        this.appConfigFile = appConfigFile;
    }
}
