// Stand-in for the Zego AVKit2 SDK (served by no registry): aux audio handed to the engine (only passed through).
package com.zego.zegoavkit2;

public class AuxData {
}
