/*
 * Captures a task together with its initial delay, repeat delay and time unit, so the task can be
 * scheduled later on the owner's executor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayTask implements ScheduledTaskFactory {
  public final TaskScheduler owner;
  public final Runnable task;
  public final long initialDelay;
  public final long delay;
  public final TimeUnit unit;

  public FixedDelayTask(TaskScheduler owner, Runnable task, long initialDelay, long delay, TimeUnit unit) {
    this.owner = owner;
    this.task = task;
    this.initialDelay = initialDelay;
    this.delay = delay;
    this.unit = unit;
  }

  @Override
  public final ScheduledFuture schedule(ScheduledTaskCallback callback) {
    // Each call schedules a new repeating run that wraps the task with the owner and callback. The
    // delay counts from the end of one run to the start of the next, and the returned future can
    // cancel the run.
    return owner.executor.scheduleWithFixedDelay(new ScheduledTaskRunnable(owner, task, callback), initialDelay, delay, unit);
  }
}
