// Stand-in for FML's IConfigSpec.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T> {}
