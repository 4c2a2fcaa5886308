/*
 * Wraps a Runnable so any Exception it throws is logged rather than escaping run(); Errors still
 * propagate.
 */
package com.telrenor.athena.base.async;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class AsyncRunnable implements Runnable {
  private static final Logger log =
      LoggerFactory.getLogger(AsyncRunnable.class);
  public Runnable runnable;

  @Override
  public void run() {
    try {
      // A null runnable causes a NullPointerException, which the catch below logs.
      runnable.run();
    } catch (final Exception e) {
        log.error("Could not complete execution ", e);
    }
  }

}
