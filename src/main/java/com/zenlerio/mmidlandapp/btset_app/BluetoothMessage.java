/*
 * Builds the text of one command for the Bluetooth device as three strings: command, option and
 * value. GetMessage joins them and turns them into bytes. The simple constructors take the three
 * parts directly, map a boolean to ON or OFF, or leave the value empty for a GET. Two constructors
 * fill in preset hex-text payloads. One picks a stoplight setting by level. The other builds an
 * AGC sensitivity message whose whole text goes into command, with a layout chosen by the device
 * version.
 */
package com.zenlerio.mmidlandapp.btset_app;

public class BluetoothMessage {
	private String command;
	private String option;
	private String value;

	/**
	 * Command prefixes, placed first in the joined message.
	 */
	public static final String SET = "s";
	public static final String GET = "g";
		
	/**
	 * Option codes follow the command, so SET with VOX and value "1" gives "s151".
	 */
	public static final String FM_RADIO 			= "10";
	public static final String VOX_LEVEL 			= "11";
	public static final String RDS 					= "12";
	public static final String JAPAN 				= "13";
	public static final String BACKGROUND_MODE 		= "14";
	public static final String VOX				 	= "15";
	public static final String WIRED_CONNECTION_IN_BACKGROUND = "16";
	public static final String A2DP_PRIORITY 		= "17";

	public static final String SPEED_DIAL_1 		= "18";
	public static final String SPEED_DIAL_2 		= "19";
	public static final String FM_CHANNEL_1 		= "20";
	public static final String FM_CHANNEL_2 		= "21";
	public static final String FM_CHANNEL_3 		= "22";
	public static final String FM_CHANNEL_4 		= "23";
	public static final String FM_CHANNEL_5 		= "24";
	public static final String FM_CHANNEL_6 		= "25";
	public static final String FM_CURRENT			= "26";
	public static final String AGC 					= "27";
	public static final String AGC_SENSITIVITY 		= "28";

	public static final String STOPLIGHT_LEVEL 		= "29";
	public static final String DEVICE_ID 			= "30";
	public static final String TONE			 		= "31";

	/**
	 * Values that the boolean constructor writes for true and false.
	 */
	public static final String ON = "1";
	public static final String OFF = "0";
	
	public BluetoothMessage(String command,String option,String value){
		this.command = command;
		this.option = option;
		this.value = value;
	}
	/**
	 * true becomes "1" and false "0", so (SET, RDS, true) yields "s121".
	 */
	public BluetoothMessage(String command, String option, boolean value){
		this.command = command;
		this.option = option;
		if( value ) this.value = ON; else this.value = OFF;
	}
	/**
	 * Sends SET STOPLIGHT_LEVEL with one of four preset values chosen by level 0 to 3. Any other
	 * level matches no case and leaves value unassigned.
	 */
	public BluetoothMessage(int stoplightLevel){
		this.command = SET;
		this.option = STOPLIGHT_LEVEL;
		switch (stoplightLevel) {
		case 0: //Off
			this.value = "014b611001600170018003e000f0310083980360219021a001b001e0020012105263325ae2403160017021800"; 
			break;
		case 1: //Low
			this.value = "114b611001600170018003e000f0310083980360219021a001b001e0020012105263325ae2403160017021800";
			break;
		case 2: //Medium
			this.value = "214b611001600170018003e000f0310083980360219021a001b001e0020012105263925ae2403160017021800"; 
			break;
		case 3: //High
			this.value = "314b611001600170018003e000f0310083980360219021a001b001e0020012105264025ae2403160017021800"; 
			break;
		}
	}
	/**
	 * The empty value makes the message just command plus option. ConnectActivity uses this for
	 * GET DEVICE_ID, giving "g30".
	 */
	public BluetoothMessage(String command,String option){
		this.command = command;
		this.option = option;
		this.value = "";
	}
	
	/**
	 * Older-layout bike segments, indexed by bikeLevel 0 to 3 in the constructor below.
	 */
	private final String BIKE_NAKED					= "01e001f802100228024002580270028802a002b8";
	private final String BIKE_SPORT					= "020d0242027702ac02e10316034b038003b503ea";
	private final String BIKE_TOURING				= "020d026702c1031b037503cf0429048304dd0537";
	private final String BIKE_PASSENGER				= "020d026702c1031b037503cf0429048304dd0537";
	private final String BIKE_STRING_2				= "00c800010003000701e0";
	
	/**
	 * AGC segments for the older layout, indexed by agcLevel - 1, so only agcLevel 1 to 4 fit this
	 * four-entry table.
	 */
	private final String AGC_VERY_LOW				= "0016";
	private final String AGC_LOW					= "001C";
	private final String AGC_MEDIUM					= "0021";
	private final String AGC_HIGH					= "0028";
	
	/**
	 * Builds the AGC sensitivity message entirely in command and leaves option and value empty.
	 * agcLevel 0 means auto and skips every assignment, so all three fields stay unset. bikeLevel
	 * selects one of four entries, 0 to 3.
	 */
	public BluetoothMessage(int agcLevel, int bikeLevel, int version){
		String[] bikes = {BIKE_NAKED,BIKE_SPORT,BIKE_TOURING,BIKE_PASSENGER};
		String[] agc   = {AGC_VERY_LOW,AGC_LOW,AGC_MEDIUM,AGC_HIGH};
		if(agcLevel != 0) { //Not Auto
			this.command = SET;
			this.command += AGC_SENSITIVITY;
			
			// Version 11 and above use five full preset tables, one per agcLevel 1 to 5, each with
			// one string per bikeLevel. For example, agcLevel 1 with bikeLevel 2 appends
			// VERYLOW[2]. Levels above 5 match no case and leave only "s28" in command.
			if(version >= 11) {
				String[] VERYLOW = {
						"020d0242027702ac02e10316034b038003b503ea" + "000801f400010003000801e020" + "01",
						"020D0254029B02E20329037003B703FE0445048C" + "000801f400010003000801e021" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000601f400010003000a01e022" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000601f400010003000a01e023" + "01"
						};
				String[]  LOW= {
						"020d0242027702ac02e10316034b038003b503ea" + "000901f400010003000801e030" + "01",
						"020D0254029B02E20329037003B703FE0445048C" + "000901f400010003000801e031" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000701f400010003000a01e032" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000701f400010003000a01e033" + "01"
						};
				String[]  MEDIUM= {
						"020d0242027702ac02e10316034b038003b503ea" + "000A01f400010003000801e040" + "01",
						"020D0254029B02E20329037003B703FE0445048C" + "000A01f400010003000801e041" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000801f400010003000a01e042" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000801f400010003000a01e043" + "01"
						};
				String[]   HIGH= {
						"020d0242027702ac02e10316034b038003b503ea" + "000B01f400010003000801e050" + "01",
						"020D0254029B02E20329037003B703FE0445048C" + "000B01f400010003000801e051" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000901f400010003000a01e052" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000901f400010003000a01e053" + "01"
						};
				String[]  VERYHIGH= {
						"020d0242027702ac02e10316034b038003b503ea" + "000C01f400010003000801e060" + "01",
						"020D0254029B02E20329037003B703FE0445048C" + "000C01f400010003000801e061" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000A01f400010003000a01e062" + "01",
						"020d026702c1031b037503cf0429048304dd0537" + "000A01f400010003000a01e063" + "01"
						};
				switch (agcLevel) {
					case 1:
						this.command += VERYLOW[bikeLevel];
						break;
					case 2:
						this.command += LOW[bikeLevel];
						break;
					case 3:
						this.command += MEDIUM[bikeLevel];
						break;
					case 4:
						this.command += HIGH[bikeLevel];
						break;
					case 5:
						this.command += VERYHIGH[bikeLevel];
						break;
				}
			} else {
				// Older devices get the message assembled from parts. Example: agcLevel 2 and
				// bikeLevel 1 give "s28" + BIKE_SPORT + AGC_LOW + BIKE_STRING_2 + "3" + "1" +
				// "01".
				this.command += bikes[bikeLevel];
				this.command += agc[agcLevel-1];
				this.command += BIKE_STRING_2;
				this.command += String.valueOf(agcLevel+1);
				this.command += String.valueOf(bikeLevel);
				this.command += "01";
			}
			// Option and value are blanked so that GetMessage adds nothing after command.
			this.option = "";
			this.value = "";
		}
	}
	/*Bike codes, new version*/
	private final String BIKE_NAKED_NEW					= "020d0242027702ac02e10316034b038003b503ea";
	private final String BIKE_SPORT_NEW					= "020D0254029B02E20329037003B703FE0445048C";
	private final String BIKE_TOURING_PASSENGER_NEW		= "020d026702c1031b037503cf0429048304dd0537";
	
	
	private final String BIKE_NAKED_SPORT_VERYLOW		= "0008";
	
	private final String STOPLIGHT_LOW					= "14b611001600170018003e000f0310083980360219021a001b001e0020012105263325ae2403160017021800";
	private final String STOPLIGHT_MEDIUM				= "14b611001600170018003e000f0310083980360219021a001b001e0020012105263925ae2403160017021800";
	private final String STOPLIGHT_HIGH					= "14b611001600170018003e000f0310083980360219021a001b001e0020012105264025ae2403160017021800";
	
	
	/**
	 * Joins command, option and value in that order and encodes the result with the platform
	 * default charset. The texts built here are ASCII, so each character gives one byte.
	 */
	public byte[] GetMessage(){
		byte[] message;
		String completeMessage = command + option + value;
		message = completeMessage.getBytes();
		return message;
	}	
}
