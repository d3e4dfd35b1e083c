package unnamed;

/** A bound function reference (receiver::function), as the code keeps one for a callback. */
public interface CallableRef {
}
