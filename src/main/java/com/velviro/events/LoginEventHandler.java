/*
 * Sends chat messages to each player as they log in: first an update notice when one is pending
 * and the toggle allows it, then seasonal notes chosen from the current calendar date.
 */
package com.velviro.events;

import com.velviro.VelviRo;

import java.util.Calendar;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class LoginEventHandler {
	
	@SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		
		
		if (UpdateHandler.show && VelviRo.showUpdateMessage)
		{
			event.player.func_145747_a(new TextComponentString(UpdateHandler.updateStatus));
	        // The translated string is parsed as a JSON text component, so the language entry must
	        // hold JSON rather than plain text.
	        ITextComponent component = ITextComponent.Serializer.func_150699_a(I18n.func_74838_a("velviro.update.download"));
	        event.player.func_145747_a(component);
		}
		
		Long time = System.currentTimeMillis();
        // Calendar.getInstance uses the default time zone of the machine running this handler, so
        // the date follows that machine's clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int mMonth = calendar.get(Calendar.MONTH) + 1; //Calendar months are zero-based
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		
        // The December note is shown from the 1st through the 25th: on the 25th, mDay is 25 and 25
        // < 26 holds, but on the 26th it does not.
        if (mMonth == 12 && mDay < 26 && VelviRo.disableHolidayPets == false) {
        	if (VelviRo.showHolidayMessages) {
        		ITextComponent component2 = ITextComponent.Serializer.func_150699_a(I18n.func_74838_a("velviro.solstice.recipes"));
        		event.player.func_145747_a(component2);
        	}        	
        }
        // The April note covers the whole month, and it needs both April Fool toggles left on and
        // holiday messages enabled.
        if (mMonth == 4) {
			if (VelviRo.disableAprilFool == false && VelviRo.disableAprilFoolHoliday == false 
					&& VelviRo.showHolidayMessages) {
				ITextComponent component2 = ITextComponent.Serializer.func_150699_a(I18n.func_74838_a("velviro.aprilfool.info"));
		        event.player.func_145747_a(component2);
			}
		}
    }
}
