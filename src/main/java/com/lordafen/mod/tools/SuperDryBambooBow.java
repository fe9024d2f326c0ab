/*
 * A bow item whose release handler fires one of nineteen shot patterns, chosen by an integer
 * "StateMode" kept in the stack's tag. Using the item with player.m_6047_() true runs
 * ChangeSettings, which steps that integer from 0 up to 18 and back to 0 and sends a message built
 * from a matching key. Otherwise m_5551_ turns the held time into power through getPowerForTime
 * and dispatches on the stored mode: 0 fires one arrow; 1 to 6 fire one firework, trident, player
 * self-launch, ender pearl, snowball or LargeFireball; 7 to 18 repeat arrow, firework, trident,
 * pearl, snowball or fireball 25 or 100 times. Accuracy for each shot comes from the stack's
 * settings or one of three defaults, and each projectile helper damages the stack it is given by
 * one point.
 */
package com.lordafen.mod.tools;

import com.lordafen.mod.item.BaseSettingItem;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Extends BaseSettingItem, whose settingKeys map the constructor fills and whose
 * getSettingFromItemStack supplies the per-stack accuracy values read in m_5551_.
 */
public class SuperDryBambooBow extends BaseSettingItem implements Vanishable {
    /**
     * These three keys name integer settings read in m_5551_. The one-shot key covers modes 0 to 6
     * except 3, the twenty-five-shot key covers modes 7, 9, 11, 13, 15 and 17, and the
     * hundred-shot key covers modes 8, 10, 12, 14, 16 and 18.
     */
    static final String DEEP_SETTING_ONE_SHOT_ACCURACY = "oneShotAccuracy";
    static final String DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY = "twentyFiveShotAccuracy";
    static final String DEEP_SETTING_HUNDRED_SHOT_ACCURACY = "hundredShotAccuracy";
    /**
     * Shared by every instance; it is used only to vary the pitch of the two release sounds.
     */
    protected static final Random random = new Random();
    /**
     * Fallback accuracies, used when the settings tag lacks the matching key and passed as the
     * last argument of m_37251_: 0 for single shots, 5 for 25-shot volleys and 45 for 100-shot
     * volleys.
     */
    float _1objAccuracyDefault = 0.0f;
    float _25objAccuracyDefault = 5.0f;
    float _100objAccuracyDefault = 45.0f;

    /**
     * maxDamage is applied to properties through m_41499_ before the super call. The three
     * accuracy keys are then registered as INT, matching the m_128451_ integer reads in m_5551_.
     */
    public SuperDryBambooBow(int maxDamage, Properties properties) {
        super(properties.m_41499_(maxDamage));
        this.settingKeys.put(DEEP_SETTING_ONE_SHOT_ACCURACY, BaseSettingItem.DataType.INT);
        this.settingKeys.put(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY, BaseSettingItem.DataType.INT);
        this.settingKeys.put(DEEP_SETTING_HUNDRED_SHOT_ACCURACY, BaseSettingItem.DataType.INT);
    }

    /**
     * Only when world.f_46443_ is false does anything change. If player.m_6047_() is true,
     * ChangeSettings advances the mode and the result comes from m_19092_; otherwise m_6672_(hand)
     * is called and the result comes from m_19096_. When world.f_46443_ is true, m_19098_ is
     * returned untouched, so mode cycling happens only on the false side.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (!world.f_46443_) {
            if (player.m_6047_()) {
                ChangeSettings(player, itemstack);
                return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
            }
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }

    /**
     * Adds one to StateMode for values 0 through 17 and sends the key of the new mode. Any other
     * value, including 18, negatives or numbers above 18, resets it to 0 with the normalMode key.
     * For example, 6 becomes 7 with "25arrow", which m_5551_ runs as 25 arrows, and 18 wraps to 0.
     * The key order here follows the dispatch order in m_5551_, so adding a mode means changing
     * both chains.
     */
    public void ChangeSettings(Player player, ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        int stateMode = nbt.m_128451_("StateMode");
        if (stateMode == 0) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.fireworkMode"), true);
        } else if (stateMode == 1) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.tridentMode"), true);
        } else if (stateMode == 2) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.tridentAndFollowMode"), true);
        } else if (stateMode == 3) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.enderPearlMode"), true);
        } else if (stateMode == 4) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.snowballMode"), true);
        } else if (stateMode == 5) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.fireballMode"), true);
        } else if (stateMode == 6) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25arrow"), true);
        } else if (stateMode == 7) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100arrow"), true);
        } else if (stateMode == 8) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25firework"), true);
        } else if (stateMode == 9) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100firework"), true);
        } else if (stateMode == 10) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25trident"), true);
        } else if (stateMode == 11) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100trident"), true);
        } else if (stateMode == 12) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25enderPearl"), true);
        } else if (stateMode == 13) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100enderPearl"), true);
        } else if (stateMode == 14) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25snowball"), true);
        } else if (stateMode == 15) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100snowball"), true);
        } else if (stateMode == 16) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.25fireball"), true);
        } else if (stateMode == 17) {
            stateMode += 1;
            nbt.m_128405_("StateMode", stateMode);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.100fireball"), true);
        } else {
            nbt.m_128405_("StateMode", 0);
            player.m_5661_(Component.m_237115_("item.lordafen.bambooBow.option.normalMode"), true);
        }
        // Writes the edited tag back to the stack after whichever branch ran.
        stack.m_41751_(nbt);
    }

    /**
     * Acts only for a Player shooter. The shot is cancelled if the event hook returns a negative
     * charge or if power stays below 0.1. Spawning runs only when world.f_46443_ is false, but the
     * particles, sounds and stat after that block run on both sides.
     */
    public void m_5551_(ItemStack stack, Level world, LivingEntity shooter, int timeLeft) {
        if (shooter instanceof Player) {
            Player player = (Player)shooter;
            // canFire is fixed true, so the ammo checks in the event call and the following if
            // pass whether or not ammo was found.
            boolean canFire = true;
            ItemStack ammo = player.m_6298_(stack);
            // m_8105_ returns 16000 here, so charge = 16000 - timeLeft; for example, timeLeft
            // 15990 gives charge 10.
            int charge = this.m_8105_(stack) - timeLeft;
            // The Forge hook may replace charge. A negative result returns before any shot, sound
            // or stat.
            if ((charge = ForgeEventFactory.onArrowLoose(stack, world, player, charge, !ammo.m_41619_() || canFire)) < 0) {
                return;
            }
            if (!ammo.m_41619_() || canFire) {
                // With no ammo found, a new Items.f_42412_ stack stands in, so Shoot and the other
                // helpers still get a non-empty stack.
                if (ammo.m_41619_()) {
                    ammo = new ItemStack(Items.f_42412_);
                }
                // A charge of 10 ticks gives power (0.25 + 1.0) / 3 ≈ 0.42; a charge of 20 or more
                // gives 1.0.
                float power = SuperDryBambooBow.getPowerForTime(charge);
                // Charges of 0 to 2 ticks give power below 0.1 (2 ticks: (0.01 + 0.2) / 3 = 0.07)
                // and end here without effects. A 3-tick charge gives about 0.108 and fires.
                if (power < 0.1) {
                    return;
                }
                boolean consumeAmmo = true;
                if (!world.f_46443_) {
                    // Read straight from the stack's tag. A mode outside 0 to 18 matches no branch
                    // and spawns nothing, though the effects below still play.
                    int stateMode = stack.m_41783_().m_128451_("StateMode");
                    if (stateMode == 0) {
                        // Each single-shot branch uses oneShotAccuracy read as an int when the key
                        // is present, else 0.0. The ternary's type is float, so the int widens.
                        this.Shoot(ammo, stack, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 1) {
                        // ShootFirework's bow parameter receives the ammo stack here. That stack
                        // is handed to the FireworkRocketEntity constructor and also takes the
                        // one-point damage.
                        this.ShootFirework(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 2) {
                        // Trident branches pass timeLeft in place of power. ShootTrident uses a
                        // fixed speed of 14.5, so charge does not change its flight.
                        this.ShootTrident(ammo, player, world, timeLeft, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 3) {
                        // Mode 3 takes neither power nor accuracy; its launch strength is fixed
                        // inside ShootTridentAndFollow.
                        this.ShootTridentAndFollow(ammo, player, world);
                    } else if (stateMode == 4) {
                        this.ShootEnderPearl(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 5) {
                        // The snowball and fireball helpers receive ammo for both stack
                        // parameters, so their damage lands on the ammo stack.
                        this.ShootSnowball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 6) {
                        this.ShootSmallFireball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_ONE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_ONE_SHOT_ACCURACY) : this._1objAccuracyDefault);
                    } else if (stateMode == 7) {
                        // Each volley calls the single-shot helper 25 or 100 times in one release
                        // and re-reads the setting on every pass. Shoot damages the real bow once
                        // per arrow, so a 100-arrow release costs the bow 100 points.
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.Shoot(ammo, stack, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 8) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.Shoot(ammo, stack, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    } else if (stateMode == 9) {
                        // In the firework, trident, pearl, snowball and fireball volleys, the
                        // per-shot damage goes to the ammo stack passed in, not to the bow.
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.ShootFirework(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 10) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.ShootFirework(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    } else if (stateMode == 11) {
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.ShootTrident(ammo, player, world, timeLeft, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 12) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.ShootTrident(ammo, player, world, timeLeft, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    } else if (stateMode == 13) {
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.ShootEnderPearl(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 14) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.ShootEnderPearl(ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    } else if (stateMode == 15) {
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.ShootSnowball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 16) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.ShootSnowball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    } else if (stateMode == 17) {
                        int i = 0;
                        while (i < 25) {
                            ++i;
                            this.ShootSmallFireball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_TWENTY_FIVE_SHOT_ACCURACY) : this._25objAccuracyDefault);
                        }
                    } else if (stateMode == 18) {
                        int i = 0;
                        while (i < 100) {
                            ++i;
                            this.ShootSmallFireball(ammo, ammo, player, world, power, this.getSettingFromItemStack(stack).m_128441_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) ? this.getSettingFromItemStack(stack).m_128451_(DEEP_SETTING_HUNDRED_SHOT_ACCURACY) : this._100objAccuracyDefault);
                        }
                    }
                }
                // Two particle types are added at the shooter's position with zero velocity.
                world.m_7106_(ParticleTypes.f_123778_, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 0.0, 0.0, 0.0);
                world.m_7106_(ParticleTypes.f_123755_, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 0.0, 0.0, 0.0);
                // The pitch is 2.0 / (r × 2.4 + 2.2) + power × 1.5, with r in [0, 1). The first
                // term runs from about 0.91 down to just over 0.43, so at full power the pitch
                // lies between about 1.93 and 2.41.
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 2.0f, 2.0f / (random.nextFloat() * 2.4f + 2.2f) + power * 1.5f);
                // Here 0.5 / (r × 0.4 + 0.2) ranges from 2.5 down to just over 0.83, so full power
                // gives a pitch of about 2.33 to 4.0.
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11665_, SoundSource.PLAYERS, 0.5f, 0.5f / (random.nextFloat() * 0.4f + 0.2f) + power * 1.5f);
                if (!consumeAmmo && !player.m_150110_().f_35937_ && ammo.m_41619_()) {
                    player.m_150109_().m_36057_(ammo);
                }
                // The stat is awarded once per release, however many projectiles the mode spawned.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    /**
     * Spawns the rocket at the player's x and z, with y from m_20188_() lowered by 0.15. It is
     * aimed with speed power × 17 (17 at full power), then the given stack is damaged before the
     * entity is added.
     */
    public void ShootFirework(ItemStack bow, Player player, Level world, float power, float accuracy) {
        Projectile projectileentity = new FireworkRocketEntity(world, bow, player, player.m_20185_(), player.m_20188_() - 0.15f, player.m_20189_(), true);
        projectileentity.m_7311_(1000);
        projectileentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, power * 17.0f, accuracy);
        projectileentity.m_20254_(100000);
        // The lambda passed to m_41622_ calls m_21190_ with the player's m_7655_() hand whenever
        // the damage call runs it; every helper uses the same lambda.
        bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        world.m_7967_(projectileentity);
    }

    /**
     * Same steps as ShootFirework, but with an ender pearl at speed power × 8.
     */
    public void ShootEnderPearl(ItemStack bow, Player player, Level world, float power, float accuracy) {
        ThrownEnderpearl projectileentity = new ThrownEnderpearl(world, player);
        projectileentity.m_7311_(1000);
        projectileentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, power * 8.0f, accuracy);
        projectileentity.m_20254_(100000);
        bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        world.m_7967_(projectileentity);
    }

    /**
     * Moves the player rather than spawning anything. The world.f_46443_ check always passes when
     * m_5551_ is the caller, because that call is made only on its false branch.
     */
    public void ShootTridentAndFollow(ItemStack bow, Player player, Level world) {
        int riptideLevel = 3;
        if (!world.f_46443_) {
            bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        }
        float yaw = player.m_146908_();
        float pitch = player.m_146909_();
        // dirX, dirY and dirZ form the look direction from yaw and pitch, with degrees converted
        // to radians. length is its length, about 1.
        float dirX = (float)(-Math.sin(yaw * ((float)Math.PI / 180)) * Math.cos(pitch * ((float)Math.PI / 180)));
        float dirY = (float)-Math.sin(pitch * ((float)Math.PI / 180));
        float dirZ = (float)(Math.cos(yaw * ((float)Math.PI / 180)) * Math.cos(pitch * ((float)Math.PI / 180)));
        float length = (float)Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        // With riptideLevel fixed at 3, strength = 3 × (1 + 3) / 4 = 3.0, so the direction is
        // rescaled to length 3. The push below then has length 9 and the move has length 75.
        float strength = 3.0f * ((1.0f + riptideLevel) / 4.0f);
        dirX *= strength / length;
        dirY *= strength / length;
        dirZ *= strength / length;
        player.m_5997_(dirX * 3.0, dirY * 3.0, dirZ * 3.0);
        player.m_204079_(500);
        player.m_6478_(MoverType.SELF, new Vec3(dirX * 25.0, dirY * 25.0, dirZ * 25.0));
        // With riptideLevel fixed at 3, the first branch is taken and f_12519_ plays; the other
        // two sounds apply only if riptideLevel is lowered.
        SoundEvent soundevent = riptideLevel >= 3 ? SoundEvents.f_12519_ : (riptideLevel == 2 ? SoundEvents.f_12518_ : SoundEvents.f_12517_);
        world.m_6269_(null, player, soundevent, SoundSource.PLAYERS, 1.2f, 4.0f);
    }

    /**
     * Acts only when world.f_46443_ is false. The trident is built from the passed stack (the
     * ammo, in m_5551_), aimed at a fixed speed of 14.5, has m_6060_() called on it, and the sound
     * plays at the trident rather than the player.
     */
    public void ShootTrident(ItemStack bow, Player player, Level world, int drawTime, float accuracy) {
        if (!world.f_46443_) {
            bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
            ThrownTrident tridententity = new ThrownTrident(world, player, bow);
            tridententity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 14.5f, accuracy);
            tridententity.m_6060_();
            world.m_7967_(tridententity);
            world.m_6269_(null, tridententity, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    /**
     * Uses the ammo's item when it is an ArrowItem, else Items.f_42412_ cast to ArrowItem, so any
     * ammo stack still yields an arrow. The arrow flies at speed power × 15.
     */
    public void Shoot(ItemStack ammo, ItemStack bow, Player player, Level world, float power, float accuracy) {
        ArrowItem arrowItem = (ArrowItem)(ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
        AbstractArrow arrow = arrowItem.m_6394_(world, ammo, player);
        // Because arrow is declared AbstractArrow, this call binds to the AbstractArrow overload
        // at compile time. Both overloads return the arrow unchanged, so a subclass can override
        // this one to alter every arrow.
        arrow = this.customArrow(arrow);
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, power * 15.0f, accuracy);
        arrow.m_36762_(true);
        // Adds 0.5 + 0.5 = 1.0 to the value read by m_36789_.
        arrow.m_36781_(arrow.m_36789_() + 0.5 + 0.5);
        arrow.m_36735_(15);
        arrow.m_20254_(100000);
        arrow.m_36767_((byte)-1);
        // Unlike the other helpers, bow here is the real bow stack from m_5551_, so each arrow
        // damages the bow.
        bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        // Set before spawning, so every arrow, including all 100 in a volley, is marked ALLOWED.
        arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        world.m_7967_(arrow);
    }

    /**
     * Damage goes to bow, which m_5551_ fills with the ammo stack. The snowball flies at speed
     * power × 8.
     */
    public void ShootSnowball(ItemStack stack, ItemStack bow, Player player, Level world, float power, float accuracy) {
        Snowball projectileentity = new Snowball(world, player);
        projectileentity.m_7311_(1000);
        projectileentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, power * 8.0f, accuracy);
        projectileentity.m_20254_(100000);
        bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        world.m_7967_(projectileentity);
    }

    /**
     * Builds a LargeFireball with a zero starting direction and 4 as the last constructor
     * argument. Its heading then comes from m_37251_ at speed power × 5.
     */
    public void ShootSmallFireball(ItemStack stack, ItemStack bow, Player player, Level world, float power, float accuracy) {
        LargeFireball projectileentity = new LargeFireball(world, player, 0.0, 0.0, 0.0, 4);
        projectileentity.m_7311_(1000);
        projectileentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, power * 5.0f, accuracy);
        projectileentity.m_20254_(100000);
        bow.m_41622_(1, player, user -> user.m_21190_(player.m_7655_()));
        world.m_7967_(projectileentity);
    }

    /**
     * Converts ticks to seconds at 20 per second, maps f to (f² + 2f) / 3, and caps the result at
     * 1. For example, 5 ticks gives 0.1875, 10 ticks about 0.42, 20 ticks 1.0, and 40 ticks 2.67,
     * which is capped to 1.0.
     */
    public static float getPowerForTime(int ticks) {
        float f = ticks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        if (f > 1.0f) {
            f = 1.0f;
        }
        return f;
    }

    /**
     * This fixed 16000 is the base that m_5551_ subtracts timeLeft from to get charge; changing it
     * shifts every charge value.
     */
    public int m_8105_(ItemStack stack) {
        return 16000;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /**
     * Both projectile predicates return the same BowItem.f_43006_.
     */
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return BowItem.f_43006_;
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return BowItem.f_43006_;
    }

    public Arrow customArrow(Arrow arrow) {
        return arrow;
    }

    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }

    /**
     * Returns a fixed 30, independent of stack or mode.
     */
    public int getDefaultProjectileRange() {
        return 30;
    }
}
