// Stand-in for MassiveCore's MassiveException.
package com.massivecraft.massivecore;

public class MassiveException extends Exception {
}
