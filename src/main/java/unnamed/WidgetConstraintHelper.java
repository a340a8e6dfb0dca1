/*
 * Dependency-graph run for a guideline widget. resolveConstraints links the guideline's anchor to
 * the parent's start or end anchor on its axis. updateDimension computes a percent-based position
 * once its source anchor is ready. storeResolvedSize copies the anchor value into the widget's x
 * or y. The anchor is also linked to the guideline's own start and end anchors, so they depend on
 * it.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class WidgetConstraintHelper extends WidgetConstraint {

  @Override
  public final void updateDimension(UpdateSource state) {
    AnchorNode node = this.anchor;
    // Acts only when all dependencies are ready, and only once: an already resolved anchor is left
    // alone.
    if (node.readyToSolve) {
      if (node.resolved) {
        return;
      }
      AnchorNode source = (AnchorNode) node.dependencies.get(0);
      // The source is the first dependency, which in the percent case is the parent's end anchor.
      // The position is its value times guidePercent, rounded half up. For example, 1000 × 0.25 =
      // 250, plus 0.5, truncates to 250.
      node.resolve((int) ((source.value * ((Guideline2) this.parent).guidePercent) + 0.5f));
    }
  }

  @Override
  public final void resolveConstraints() {
    ConstraintWidget constraintWidget = this.parent;
    Guideline2 guideline = (Guideline2) constraintWidget;
    int begin = guideline.guideBegin;
    int end = guideline.guideEnd;

    int orientation = guideline.orientation;
    AnchorNode node = this.anchor;
    // Orientation 1 positions along x and uses the parent's horizontal run. Every other value uses
    // the vertical run.
    if (orientation == 1) {
      // -1 means unset. begin is checked first, so it wins when both are set.
      if (begin != -1) {
        node.dependencies.add(constraintWidget.parentWidget.horizontalRun.anchor);
        this.parent.parentWidget.horizontalRun.anchor.targets.add(node);
        node.margin = begin;
      } else if (end != -1) {
        node.dependencies.add(constraintWidget.parentWidget.horizontalRun.endAnchor);
        this.parent.parentWidget.horizontalRun.endAnchor.targets.add(node);
        // The end offset is negated, so the guideline sits end pixels before the parent's end.
        node.margin = -end;
      } else {
        // With neither offset set, the anchor waits on the parent's end and gets its value from
        // guidePercent in updateDimension.
        node.delegateToWidget = true;
        node.dependencies.add(constraintWidget.parentWidget.horizontalRun.endAnchor);
        this.parent.parentWidget.horizontalRun.endAnchor.targets.add(node);
      }
      // The guideline's own horizontal start and end anchors become dependents of this anchor.
      addDependency(this.parent.horizontalRun.anchor);
      addDependency(this.parent.horizontalRun.endAnchor);
      return;
    }
    // Same wiring as above, but on the parent's vertical run.
    if (begin != -1) {
      node.dependencies.add(constraintWidget.parentWidget.verticalRun.anchor);
      this.parent.parentWidget.verticalRun.anchor.targets.add(node);
      node.margin = begin;
    } else if (end != -1) {
      node.dependencies.add(constraintWidget.parentWidget.verticalRun.endAnchor);
      this.parent.parentWidget.verticalRun.endAnchor.targets.add(node);
      node.margin = -end;
    } else {
      node.delegateToWidget = true;
      node.dependencies.add(constraintWidget.parentWidget.verticalRun.endAnchor);
      this.parent.parentWidget.verticalRun.endAnchor.targets.add(node);
    }
    addDependency(this.parent.verticalRun.anchor);
    addDependency(this.parent.verticalRun.endAnchor);
  }

  @Override
  public final void storeResolvedSize() {
    ConstraintWidget constraintWidget = this.parent;
    int orientation = ((Guideline2) constraintWidget).orientation;
    AnchorNode node = this.anchor;
    // Orientation 1 writes x; every other orientation writes y.
    if (orientation == 1) {
      constraintWidget.x = node.value;
    } else {
      constraintWidget.y = node.value;
    }
  }

  @Override
  public final void resolve() {
    AnchorNode node = this.anchor;
    node.clear();
  }

  @Override
  public final boolean canResolveDirectly() {
    return false;
  }

  /**
   * Makes the given anchor depend on this run's anchor. It is added to this anchor's targets, and
   * this anchor is added to its dependencies.
   */
  public final void addDependency(AnchorNode dependency) {
    AnchorNode node = this.anchor;
    node.targets.add(dependency);
    dependency.dependencies.add(node);
  }

  public WidgetConstraintHelper(ConstraintWidget constraintWidget) {
    super(constraintWidget);
  }
}
