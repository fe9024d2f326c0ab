/*
 * Item base that stores typed settings in a stack's tag, under the compound
 * "SETTING_ITEM_SETTINGS". Subclasses fill settingKeys with names and types. Text in key=value
 * lines is split by getValueFromStringSetting, and putSettingToItemStack parses each value by the
 * type at the same position before writing a fresh compound. getSettingFromItemStackAsString turns
 * stored values back into key=value lines, or into type defaults when nothing is stored yet.
 */
package com.lordafen.mod.item;

import java.util.HashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BaseSettingItem extends Item {

    /**
     * Values are paired with keys by position in this map's iteration order, not insertion order,
     * so any value array must follow that same order.
     */
    protected HashMap<String, DataType> settingKeys = new HashMap<>();

    public BaseSettingItem(Properties properties) {
        super(properties);
    }

    /**
     * CHAR has no branch in putSettingToItemStack, so a CHAR key reaches its default and throws
     * IllegalArgumentException.
     */
    public enum DataType{
        BOOLEAN,
        BYTE,
        CHAR,
        SHORT,
        INT,
        LONG,
        FLOAT,
        DOUBLE,
    }

    /**
     * Each line splits only at its first '=', so "a=b=c" yields "b=c". A line without '=' throws
     * ArrayIndexOutOfBoundsException. Because split drops trailing empty strings,
     * "speed=3\nfast=true\n" gives ["3", "true"].
     */
    public static Object[] getValueFromStringSetting(String rawSetting){
        String[] lineSplit = rawSetting.split("\n");
        Object[] objs = new Object[lineSplit.length];

        for (int i = 0; i < lineSplit.length; i++) {
            objs[i] = lineSplit[i].split("=", 2)[1];
        }
        return objs;
    }

    /**
     * A count mismatch returns silently, changing nothing. Each value is cast to String. A bad
     * number throws NumberFormatException, while parseBoolean turns anything but "true" (any case)
     * into false.
     */
    public void putSettingToItemStack(ItemStack stack, Object[] values){
        if(settingKeys.size() != values.length){
            return;
        }
        CompoundTag nbt = stack.m_41783_();
        if(nbt == null){
            nbt = new CompoundTag();
        }
        // The whole settings compound is rebuilt, so earlier settings not in settingKeys are
        // dropped; other entries of the stack's tag stay.
        CompoundTag settingTag = new CompoundTag();
        for(int i = 0; i < settingKeys.size(); i++){
            String key = settingKeys.keySet().toArray(new String[0])[i];
            DataType type = settingKeys.values().toArray(new DataType[0])[i];
            String value = ((String)values[i]);
            switch (type){
                case BOOLEAN -> settingTag.m_128379_(key, Boolean.parseBoolean(value));
                case BYTE -> settingTag.m_128344_(key, Byte.parseByte(value));
                case SHORT -> settingTag.m_128376_(key, Short.parseShort(value));
                case INT -> settingTag.m_128405_(key, Integer.parseInt(value));
                case LONG -> settingTag.m_128356_(key, Long.parseLong(value));
                case FLOAT -> settingTag.m_128350_(key, Float.parseFloat(value));
                case DOUBLE -> settingTag.m_128347_(key, Double.parseDouble(value));
                default -> throw new IllegalArgumentException("Unexpected value: " + key);
            }
        }
        nbt.m_128365_("SETTING_ITEM_SETTINGS",settingTag);
        // Needed when the stack had no tag, since the new compound is not attached until this
        // call.
        stack.m_41751_(nbt);
    }

    public String getSettingFromItemStackAsString(ItemStack stack){
        StringBuilder sb = new StringBuilder();
        CompoundTag nbt = stack.m_41783_();
        if(nbt == null){
            nbt = new CompoundTag();
        }
        CompoundTag settingTag = nbt.m_128469_("SETTING_ITEM_SETTINGS");
        String[] settingTagKeys = settingTag.m_128431_().toArray(new String[0]);
        // Keys and their types come from what is stored, not from settingKeys.
        if(settingTagKeys.length != 0){
            for (String key : settingTagKeys) {
                sb.append(key).append("=").append(switch (settingTag.m_128435_(key)) {
                    // Booleans are stored as bytes, so a byte holding 0 or 1 prints as false or
                    // true, and other bytes print as numbers.
                    case Tag.TAG_BYTE -> settingTag.m_128445_(key) == 0 || settingTag.m_128445_(key) == 1 ? settingTag.m_128471_(key) : settingTag.m_128445_(key);
                    case Tag.TAG_SHORT -> settingTag.m_128448_(key);
                    case Tag.TAG_INT -> settingTag.m_128451_(key);
                    case Tag.TAG_LONG -> settingTag.m_128454_(key);
                    case Tag.TAG_FLOAT -> settingTag.m_128457_(key);
                    case Tag.TAG_DOUBLE -> settingTag.m_128459_(key);
                    // Any other tag type prints as two quote characters.
                    default -> "\"\"";
                }).append("\n");
            }
            return sb.toString();
        } else {
            // No stored settings yet: list every key with its type's default value
            for(int i = 0; i < settingKeys.keySet().size(); i++){
                String key = settingKeys.keySet().toArray(new String[0])[i];
                DataType type = settingKeys.values().toArray(new DataType[0])[i];
                // CHAR's default is an empty string, giving a line such as "key=".
                sb.append(key).append("=").append(switch (type) {
                    case BYTE -> (byte) (0);
                    case SHORT -> (short) (0);
                    case INT -> 0;
                    case LONG -> 0L;
                    case FLOAT -> 0.0f;
                    case DOUBLE -> 0.0d;
                    case BOOLEAN -> false;
                    case CHAR -> "";
                    default -> "\"\"";
                }).append("\n");
            }
            return sb.toString();
        }
    }

    public CompoundTag getSettingFromItemStack(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        // With no tag, the lookup runs on a new empty compound, which holds no settings.
        if(nbt == null){
            nbt = new CompoundTag();
        }
        return nbt.m_128469_("SETTING_ITEM_SETTINGS");
    }

}
