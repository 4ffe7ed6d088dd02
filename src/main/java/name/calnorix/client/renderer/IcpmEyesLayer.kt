/*
 * Adds a render layer that draws the parent renderer's model a second time with its own texture
 * and a constant light value. The model is taken from the parent, so it already has the pose set
 * for this frame. The layer only chooses the render type and draws, and it ignores the animation
 * arguments it receives.
 */
package name.calnorix.client.renderer

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1308
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_572

@Environment(EnvType.CLIENT)
private class IcpmEyesLayer<T : class_1308>(
    parent: class_3883<T, class_572<T>>,
    private val texture: class_2960
) :
    class_3887<T, class_572<T>>(parent) {
    override fun method_4199(
        poseStack: class_4587,
        bufferSource: class_4597,
        packedLight: Int,
        entity: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTick: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        val model = this.method_17165()
        // The render type depends only on the texture, so every call fetches the buffer for that
        // same texture.
        val vertexConsumer = bufferSource.getBuffer(class_1921.method_23026(texture))
        // eyes are drawn at full brightness regardless of packedLight
        model.method_2828(poseStack, vertexConsumer, 15728880, class_4608.field_21444, -1)
    }
}
