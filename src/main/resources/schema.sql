create table if not exists ZCMessageTemplate (
	ID bigint primary key,
	Type varchar(50),
	BusinessType varchar(100),
	Title varchar(500),
	Content varchar,
	SendTime timestamp,
	SiteID bigint,
	AddTime timestamp,
	AddUser varchar(200),
	ModifyTime timestamp,
	ModifyUser varchar(200)
);

create table if not exists ZCMessageLog (
	ID bigint primary key,
	Type varchar(50),
	BusinessType varchar(100),
	Title varchar(500),
	Content varchar,
	ToUser varchar(500),
	ToUserType varchar(50),
	FromUser varchar(200),
	FromUserType varchar(50),
	Status varchar(2),
	SiteID bigint,
	AddTime timestamp,
	AddUser varchar(200)
);
