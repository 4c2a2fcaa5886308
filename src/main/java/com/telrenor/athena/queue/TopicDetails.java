/*
 * Topic abstraction bound to PublishService; an implementation supplies only the topic name.
 */
package com.telrenor.athena.queue;

public interface TopicDetails {
  String getName();
}
