package com.milato.hzsmartapp.entity;

/**
 * 
 * "msg":"操作成功",
        "data":{
            "address":null,
            "invitationCode":null,
            "signature":null,
            "avatarUrl":"",
            "age":28,
            "sex":0,
            "createUserId":"1",
            "createTs":1517297414819
        },
        "status":0
 */
public class UserInfoEntity {
	
}
