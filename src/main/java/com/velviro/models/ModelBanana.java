/*
 * Builds a small model from eleven ModelRenderer boxes on a 64 by 32 texture and draws it. The
 * constructor sizes, places and turns each box, then attaches Shape2 to Shape11 to Shape1, so one
 * render call on Shape1 draws them all. Before drawing, func_78088_a calls func_78087_a, which
 * replaces Shape1's x rotation with a value from triangleWave.
 */
package com.velviro.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBanana extends ModelBase {
	ModelRenderer Shape1;
	ModelRenderer Shape2;
	ModelRenderer Shape3;
	ModelRenderer Shape4;
	ModelRenderer Shape5;
	ModelRenderer Shape6;
	ModelRenderer Shape7;
	ModelRenderer Shape8;
	ModelRenderer Shape9;
	ModelRenderer Shape10;
	ModelRenderer Shape11;

	public ModelBanana() {
		field_78090_t = 64;
		field_78089_u = 32;

		Shape1 = new ModelRenderer(this, 0, 0);
		Shape1.func_78789_a(0F, 0F, 0F, 6, 1, 1);
		Shape1.func_78793_a(0F, 0F, 0F);
		Shape1.func_78787_b(64, 32);
		Shape1.field_78809_i = true;
		// -1.570796 is about -π/2 radians, a quarter turn about the x axis; Shape7, Shape8 and
		// Shape9 are left unturned.
		setRotation(Shape1, -1.570796F, 0F, 0F);

		Shape2 = new ModelRenderer(this, 0, 3);
		Shape2.func_78789_a(-2F, 0F, 0F, 10, 1, 1);
		Shape2.func_78793_a(0F, 0F, 1F);
		Shape2.func_78787_b(64, 32);
		Shape2.field_78809_i = true;
		setRotation(Shape2, -1.570796F, 0F, 0F);

		Shape3 = new ModelRenderer(this, 0, 9);
		Shape3.func_78789_a(0F, 0F, 0F, 12, 1, 1);
		Shape3.func_78793_a(-3F, 0F, 2F);
		Shape3.func_78787_b(64, 32);
		Shape3.field_78809_i = true;
		setRotation(Shape3, -1.570796F, 0F, 0F);

		Shape4 = new ModelRenderer(this, 0, 12);
		Shape4.func_78789_a(0F, 0F, 0F, 14, 3, 1);
		Shape4.func_78793_a(-4F, 0F, 5F);
		Shape4.func_78787_b(64, 32);
		Shape4.field_78809_i = true;
		setRotation(Shape4, -1.570796F, 0F, 0F);

		Shape5 = new ModelRenderer(this, 0, 16);
		Shape5.func_78789_a(0F, 0F, 0F, 1, 6, 1);
		Shape5.func_78793_a(-5F, 0F, 10F);
		Shape5.func_78787_b(64, 32);
		Shape5.field_78809_i = true;
		setRotation(Shape5, -1.570796F, 0F, 0F);

		Shape6 = new ModelRenderer(this, 5, 16);
		Shape6.func_78789_a(0F, 0F, 0F, 4, 6, 1);
		Shape6.func_78793_a(-4F, 0F, 11F);
		Shape6.func_78787_b(64, 32);
		Shape6.field_78809_i = true;
		setRotation(Shape6, -1.570796F, 0F, 0F);

		Shape7 = new ModelRenderer(this, 16, 19);
		Shape7.func_78789_a(0F, 0F, 0F, 1, 1, 3);
		Shape7.func_78793_a(0F, 0F, 7F);
		Shape7.func_78787_b(64, 32);
		Shape7.field_78809_i = true;
		setRotation(Shape7, 0F, 0F, 0F);

		Shape8 = new ModelRenderer(this, 31, 3);
		Shape8.func_78789_a(0F, 0F, 0F, 2, 1, 2);
		Shape8.func_78793_a(0F, 0F, 5F);
		Shape8.func_78787_b(64, 32);
		Shape8.field_78809_i = true;
		setRotation(Shape8, 0F, 0F, 0F);

		Shape9 = new ModelRenderer(this, 45, 8);
		Shape9.func_78789_a(0F, 0F, 0F, 2, 1, 1);
		Shape9.func_78793_a(2F, 0F, 5F);
		Shape9.func_78787_b(64, 32);
		Shape9.field_78809_i = true;
		setRotation(Shape9, 0F, 0F, 0F);

		Shape10 = new ModelRenderer(this, 33, 8);
		Shape10.func_78789_a(0F, 0F, 0F, 3, 1, 1);
		Shape10.func_78793_a(-3F, 0F, 12F);
		Shape10.func_78787_b(64, 32);
		Shape10.field_78809_i = true;
		setRotation(Shape10, -1.570796F, 0F, 0F);

		Shape11 = new ModelRenderer(this, 33, 12);
		Shape11.func_78789_a(0F, 0F, 0F, 3, 2, 1);
		Shape11.func_78793_a(-2F, 0F, 14F);
		Shape11.func_78787_b(64, 32);
		Shape11.field_78809_i = true;
		setRotation(Shape11, -1.570796F, 0F, 0F);

		// Attaching the boxes to Shape1 makes their positions and rotations relative to Shape1,
		// and render only draws Shape1, so a box left out here would not be drawn.
		Shape1.func_78792_a(Shape2);
		Shape1.func_78792_a(Shape3);
		Shape1.func_78792_a(Shape4);
		Shape1.func_78792_a(Shape5);
		Shape1.func_78792_a(Shape6);
		Shape1.func_78792_a(Shape7);
		Shape1.func_78792_a(Shape8);
		Shape1.func_78792_a(Shape9);
		Shape1.func_78792_a(Shape10);
		Shape1.func_78792_a(Shape11);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scaleFactor) {
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		// Runs before Shape1 is drawn, so the angle it sets is the one used for this frame.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		
		Shape1.func_78785_a(scaleFactor);
	}

	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scaleFactor, Entity entityIn) {
		// triangleWave(1, 110) works out as (|1 - 55| - 27.5) / 110 × 0.25 ≈ 0.0602, so the angle
		// is about 2.0015 radians on every call, overwriting the -π/2 from the constructor; none
		// of the parameters enter it.
		this.Shape1.field_78795_f = 2.0F+0.025F * triangleWave(1.0F, 110.0F);
		this.Shape1.field_78796_g = 0.0F;
	}
	/**
	 * For time in [0, period) the result falls from +0.0625 at time 0 to -0.0625 at half a period
	 * and rises back, because the division by period comes before the multiply by 0.25.
	 */
	private float triangleWave(float time, float period)
    {
        return (Math.abs((time %  period) - period * .5F) - period * .25F) / period * .25F;
    }
}
