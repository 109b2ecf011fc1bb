package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Replacement for AutoConfig's Config: the name is the file's, config/NAME.json. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String name();
}
