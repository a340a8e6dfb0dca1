/*
 * Builds and caches an Android Path for an animated ellipse shape. The constructor takes the name
 * and two animations from shapeData, hands both to layer.f and registers this object on each. a()
 * clears the cache flag and invalidates the drawable, so the next i() rebuilds the path. b()
 * collects matching trim contents that i() hands each rebuilt path to, and h() routes callbacks
 * for two properties to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements xw7, ss0.a, h66 {

    public final String name;

    public final ik6 drawable;

    public final ih8 position;

    public final ss0<?, PointF> size;
    public final br1 shapeData;
    /**
     * True means path holds the current shape and i() returns it unchanged; a() sets it back to
     * false.
     */
    public boolean pathDirty;
    public final Path path = new Path();
    public final v22 trimPathContents = new v22();

    public EllipseContent(ik6 drawable, us0 layer, br1 shapeData) {
        this.name = shapeData.a;
        this.drawable = drawable;
        ss0<PointF, PointF> positionAnimation = shapeData.c.a();
        // position holds the same animation as positionAnimation, cast to ih8.
        this.position = (ih8) positionAnimation;
        this.size = shapeData.b.a();
        this.shapeData = shapeData;
        layer.f(positionAnimation);
        layer.f(this.size);
        positionAnimation.a(this);
        this.size.a(this);
    }

    @Override
    public final void a() {
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void b(List<p82> contents, List<p82> otherContents) {
        for (int i = 0; i < contents.size(); i++) {
            p82 content = contents.get(i);
            // Only i7c contents whose c is mka.a.SIMULTANEOUSLY are kept, and each gets this
            // object through d.
            if ((content instanceof i7c) && ((i7c) content).c == mka.a.SIMULTANEOUSLY) {
                this.trimPathContents.a.add((i7c) content);
                ((i7c) content).d(this);
            }
        }
    }

    @Override
    public final void d(f66 keyPath, int depth, ArrayList resolved, f66 partialKeyPath) {
        j17.g(keyPath, depth, resolved, partialKeyPath, this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void h(vk6 callback, Object property) {
        // Properties other than pk6.f and pk6.i are ignored.
        if (property == pk6.f) {
            this.position.k(callback);
        } else if (property == pk6.i) {
            this.size.k(callback);
        }
    }

    @Override
    public final Path i() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // When shapeData.e is set, the reset empty path is cached and returned.
        if (this.shapeData.e) {
            this.pathDirty = true;
            return this.path;
        }
        // The position animation's value supplies width and height: 100 by 60 gives halfWidth 50
        // and halfHeight 30, so controlX is about 27.61 and controlY about 16.57.
        PointF dimensions = (PointF) this.position.f();
        float halfWidth = dimensions.x / 2.0f;
        float halfHeight = dimensions.y / 2.0f;
        // cubic Bezier control-point factor that approximates a quarter ellipse
        float controlX = 0.55228f * halfWidth;
        float controlY = 0.55228f * halfHeight;
        this.path.reset();
        // shapeData.d picks the direction: this branch goes from the top point to the left,
        // bottom, right and back to the top; the else branch goes top, right, bottom, left.
        if (this.shapeData.d) {
            float top = -halfHeight;
            this.path.moveTo(0.0f, top);
            float leftControl = 0.0f - controlX;
            float left = -halfWidth;
            float topControl = 0.0f - controlY;
            this.path.cubicTo(leftControl, top, left, topControl, left, 0.0f);
            float bottomControl = 0.0f + controlY;
            this.path.cubicTo(left, bottomControl, leftControl, halfHeight, 0.0f, halfHeight);
            float rightControl = 0.0f + controlX;
            this.path.cubicTo(rightControl, halfHeight, halfWidth, bottomControl, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, topControl, rightControl, top, 0.0f, top);
        } else {
            float top = -halfHeight;
            this.path.moveTo(0.0f, top);
            float rightControl = 0.0f + controlX;
            float topControl = 0.0f - controlY;
            this.path.cubicTo(rightControl, top, halfWidth, topControl, halfWidth, 0.0f);
            float bottomControl = 0.0f + controlY;
            this.path.cubicTo(halfWidth, bottomControl, rightControl, halfHeight, 0.0f, halfHeight);
            float left = -halfWidth;
            float leftControl = 0.0f - controlX;
            this.path.cubicTo(leftControl, halfHeight, left, bottomControl, left, 0.0f);
            this.path.cubicTo(left, topControl, leftControl, top, 0.0f, top);
        }
        // The size animation's value is used as the translation applied after the ellipse is built
        // around the origin.
        PointF offset = this.size.f();
        this.path.offset(offset.x, offset.y);
        this.path.close();
        // The finished path goes to trimPathContents.a before it is marked current.
        this.trimPathContents.a(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
