/*
 * Static theme constants (color roles, shape roles, opacities and float sizes) assigned once in a
 * static initializer. It also has a factory that wraps an Executor as a Dispatcher, and an
 * abstract perform hook.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ThemeTokens {
   public static final ColorRole defaultColorRole = ColorRole.Surface;
   public static final float FULL_OPACITY;
   public static final ColorRole onSurfaceRole;
   public static final float disabledIconOpacity;
   public static final ColorRole disabledContentRole;
   public static final float disabledStateOpacity;
   public static final ColorRole iconRole;
   public static final float disabledContainerOpacity;
   public static final ColorRole disabledIconRole;
   public static final float disabledContentOpacity;
   public static final ColorRole containerHighestRole;
   public static final ColorRole pressedStateRole;
   public static final ShapeRole fullCornerShape;
   public static final float largeCornerRadius;
   public static final ColorRole onPrimaryRole;
   public static final float iconSize;
   public static final ColorRole onPrimaryContainerRole;
   public static final ColorRole primaryRole;
   public static final float largeButtonHeight;
   public static final float mediumButtonHeight;
   public static final float outlineWidth;
   public static final ShapeRole buttonShape;
   public static final float fabHeight;
   public static final ColorRole outlineRole;
   public static final ColorRole borderRole;
   public static final float smallIconSize;
   public static final ColorRole trailingIconRole;
   public static final ColorRole trailingRole;

   static {
      FULL_OPACITY = 1.0F;
      onSurfaceRole = ColorRole.OnSurface;
      disabledIconOpacity = 0.38F;
      // Each alias reads a field assigned above it, which Java's definite-assignment rule
      // requires. disabledContentRole, iconRole and pressedStateRole all resolve to OnSurface.
      disabledContentRole = onSurfaceRole;
      disabledStateOpacity = 0.12F;
      iconRole = disabledContentRole;
      disabledContainerOpacity = 0.38F;
      disabledIconRole = ColorRole.SurfaceContainerHighest;
      disabledContentOpacity = 0.38F;
      // containerHighestRole, trailingIconRole and trailingRole all chain back to
      // SurfaceContainerHighest through disabledIconRole.
      containerHighestRole = disabledIconRole;
      pressedStateRole = iconRole;
      fullCornerShape = ShapeRole.CornerFull;
      largeCornerRadius = 28.0F;
      onPrimaryRole = ColorRole.OnPrimary;
      iconSize = 24.0F;
      onPrimaryContainerRole = ColorRole.OnPrimaryContainer;
      primaryRole = ColorRole.Primary;
      largeButtonHeight = 40.0F;
      mediumButtonHeight = 32.0F;
      outlineWidth = 2.0F;
      // buttonShape is the same role as fullCornerShape, and borderRole below is the same as
      // outlineRole.
      buttonShape = fullCornerShape;
      fabHeight = 52.0F;
      outlineRole = ColorRole.Outline;
      borderRole = outlineRole;
      smallIconSize = 16.0F;
      trailingIconRole = containerHighestRole;
      trailingRole = trailingIconRole;
   }

   public static final Dispatcher createDispatcher(Executor executor) {
      // Each call returns a new ExecutorDispatcher around the given executor.
      return new ExecutorDispatcher(executor);
   }

   public abstract void perform();
}
