/*
 * Draws an entity by setting up a pose transform, animating a model built from a layer looked up
 * through the renderer context, and drawing that model with the texture passed to the constructor.
 * That same texture is what the texture getter returns and what the render step binds, so the two
 * always agree.
 */
package name.calnorix.client.renderer

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1420
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_553
import net.minecraft.class_5602
import net.minecraft.class_5617
import net.minecraft.class_897
import org.joml.Quaternionf

@Environment(EnvType.CLIENT)
open class IcpmBatRenderer<T : class_1420>(context: class_5617.class_5618, private val texture: class_2960) : class_897<T>(
    context
) {
    private val model: class_553 = class_553(context.method_32167(class_5602.field_27679))

    init {
        // shadow radius
        field_4673 = 0.3f
    }

    override fun method_3931(entity: T): class_2960 {
        return texture
    }

    override fun method_3936(
        entity: T,
        entityYaw: Float,
        partialTicks: Float,
        poseStack: class_4587,
        buffer: class_4597,
        packedLight: Int
    ) {
        poseStack.method_22903()
        // Turning by 180 minus the yaw reverses the facing; for example, a yaw of 90 gives a 90
        // degree turn, and a yaw of 0 gives a half turn.
        poseStack.method_22907(Quaternionf().rotationY(Math.toRadians(180.0 - entityYaw).toFloat()))
        poseStack.method_22905(-1f, -1f, 1f)
        // This runs after the flip, so the negative offset moves the model up about 1.5 units in
        // world space.
        poseStack.method_46416(0f, -1.501f, 0f)
        // Only the age term, ticks lived plus the partial tick, drives the pose; the other
        // animation inputs are passed as zero.
        model.method_17069(entity, 0f, 0f, entity.field_6012 + partialTicks, 0f, 0f)
        val vertexConsumer = buffer.getBuffer(model.method_23500(texture))
        model.method_2828(poseStack, vertexConsumer, packedLight, class_4608.field_21444, -1)
        // Popping before super keeps the rotation, flip and offset from applying to whatever the
        // base render draws.
        poseStack.method_22909()
        super.method_3936(entity, entityYaw, partialTicks, poseStack, buffer, packedLight)
    }
}
