/*
 * Painter that returns the one wrapped shader whatever long argument createShader receives.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderWrapper extends ShaderPainter
{
    public final Shader shader2;

    public ShaderWrapper(Shader shader)
    {
        this.shader2 = shader;
    }

    @Override
    public final Shader createShader(long j)
    {
        return shader2;
    }
}
